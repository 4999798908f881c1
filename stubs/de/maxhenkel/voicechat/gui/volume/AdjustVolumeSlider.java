// Stand-in: voice chat's volume slider.
package de.maxhenkel.voicechat.gui.volume;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class AdjustVolumeSlider extends AbstractWidget {

	private final PlayerVolumeEntry.AdjustPlayerVolumeEntry entry;

	public AdjustVolumeSlider(int x, int y, int width, int height, PlayerVolumeEntry.AdjustPlayerVolumeEntry entry) {
		super(x, y, width, height, null);
		this.entry = entry;
	}

	@Override
	public Component getMessage() {
		return Component.literal("Volume: " + Math.round(entry.get() * 100) + "%");
	}

	@Override
	public void onClick(double mouseX, double mouseY) {
		entry.set(2 * (mouseX - x) / width);
	}
}
