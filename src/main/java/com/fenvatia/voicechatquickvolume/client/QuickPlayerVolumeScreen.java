/*
 * Shows a small centered panel with a title, a voice chat volume slider for one player and a Done
 * button that closes it. The player's UUID and name given to the constructor feed both the
 * translated title and the slider's volume entry. init places the widgets inside the panel
 * rectangle, and extractRenderState recomputes that same rectangle each frame to draw the
 * background under them, so both must keep the same centering math.
 */
package com.fenvatia.voicechatquickvolume.client;

import de.maxhenkel.voicechat.gui.volume.AdjustVolumeSlider;
import de.maxhenkel.voicechat.gui.volume.PlayerVolumeEntry;

import java.util.UUID;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class QuickPlayerVolumeScreen extends Screen {

	/**
	 * Panel size used by both init and extractRenderState; changing it moves the background,
	 * slider and button together.
	 */
	private static final int PANEL_WIDTH = 220;
	private static final int PANEL_HEIGHT = 84;
	private static final int SLIDER_WIDTH = 180;
	private static final int SLIDER_HEIGHT = 20;

	private final UUID playerUuid;
	private final String playerName;

	private AdjustVolumeSlider volumeSlider;

	public QuickPlayerVolumeScreen(UUID playerUuid, String playerName) {
		super(Component.translatable("screen.voicechat_quick_volume.title", playerName));
		this.playerUuid = playerUuid;
		this.playerName = playerName;
	}

	@Override
	protected void init() {
		// Integer centering, e.g. a 427 wide screen gives left (427-220)/2 = 103, so the slider
		// starts at 103 + (220-180)/2 = 123.
		int left = (width - PANEL_WIDTH) / 2;
		int top = (height - PANEL_HEIGHT) / 2;

		// The slider sits 34 below the panel top, under the title at top+12; the Done button at
		// top+58 with height 20 ends at top+78, inside the 84 high panel.
		volumeSlider = new AdjustVolumeSlider(
			left + ((PANEL_WIDTH - SLIDER_WIDTH) / 2),
			top + 34,
			SLIDER_WIDTH,
			SLIDER_HEIGHT,
			new PlayerVolumeEntry.AdjustPlayerVolumeEntry(playerUuid, playerName)
		);

		addRenderableWidget(volumeSlider);
		addRenderableWidget(Button.builder(Component.translatable("gui.done"), b -> onClose())
			.bounds(left + ((PANEL_WIDTH - 80) / 2), top + 58, 80, 20)
			.build());
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float delta) {
		int left = (width - PANEL_WIDTH) / 2;
		int top = (height - PANEL_HEIGHT) / 2;
		// The panel fill and its one pixel top and bottom edge lines are drawn before the super
		// call so the widgets appear on top of them.
		guiGraphics.fill(left, top, left + PANEL_WIDTH, top + PANEL_HEIGHT, 0xE0101010);
		guiGraphics.fill(left, top, left + PANEL_WIDTH, top + 1, 0xFF666666);
		guiGraphics.fill(left, top + PANEL_HEIGHT - 1, left + PANEL_WIDTH, top + PANEL_HEIGHT, 0xFF000000);
		guiGraphics.centeredText(font, title, width / 2, top + 12, 0xFFFFFFFF);
		super.extractRenderState(guiGraphics, mouseX, mouseY, delta);
	}

	@Override
	public boolean isPauseScreen() {
		// Returning false keeps the game running while the volume is adjusted.
		return false;
	}
}
