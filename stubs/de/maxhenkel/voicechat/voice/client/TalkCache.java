// Stand-in: voice chat's talk cache.
package de.maxhenkel.voicechat.voice.client;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class TalkCache {

	private final Map<UUID, Double> audioLevels = new HashMap<>();
	private final Map<UUID, Boolean> whispering = new HashMap<>();

	public void updateTalking(UUID player, double audioLevel, boolean whisper) {
		audioLevels.put(player, audioLevel);
		whispering.put(player, whisper);
	}

	public boolean isTalking(UUID player) {
		// Entries never expire here, unlike the mod's timed talk cache.
		return audioLevels.containsKey(player);
	}

	public boolean isWhispering(UUID player) {
		return whispering.getOrDefault(player, false);
	}

	public double getPlayerAudioLevel(UUID player) {
		return audioLevels.getOrDefault(player, 0D);
	}
}
