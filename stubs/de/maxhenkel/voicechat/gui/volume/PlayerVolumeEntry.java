// Stand-in: voice chat's player volume.
package de.maxhenkel.voicechat.gui.volume;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PlayerVolumeEntry {

	public record AdjustPlayerVolumeEntry(UUID playerUuid, String playerName) {

		/**
		 * Memory only, unlike the mod's saved volume config.
		 */
		private static final Map<UUID, Double> VOLUMES = new HashMap<>();

		public double get() {
			return VOLUMES.getOrDefault(playerUuid, 1D);
		}

		public void set(double volume) {
			VOLUMES.put(playerUuid, volume);
		}
	}
}
