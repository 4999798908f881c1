/*
 * Draws a HUD list of up to eight other players within 48 blocks whom the voice chat talk cache
 * reports as talking, loudest first, and records a clickable rectangle for each name. The static
 * CLICK_AREAS list is the state shared between drawing and input: extractRenderState rebuilds it
 * every frame, and openClickedPlayerSlider, called from the client tick, hit-tests the cursor
 * against it to open QuickPlayerVolumeScreen for the clicked name. register must be called for the
 * element to be drawn at all.
 */
package com.fenvatia.voicechatquickvolume.client;

import de.maxhenkel.voicechat.voice.client.ClientManager;
import de.maxhenkel.voicechat.voice.client.ClientVoicechat;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import org.lwjgl.glfw.GLFW;

public class SpeakingHudOverlay {

	private static final Identifier HUD_ID = Identifier.fromNamespaceAndPath("voicechat_quick_volume", "speaking_players");
	private static final int X = 8;
	private static final int Y = 8;
	private static final int ROW_HEIGHT = 12;
	private static final int ICON_SIZE = 8;
	private static final int MAX_VISIBLE_PLAYERS = 8;
	/**
	 * Compared against squared distances so no square root is needed; this is a 48 block radius.
	 */
	private static final double MAX_DISTANCE_SQUARED = 48D * 48D;
	private static final int BACKGROUND_COLOR = 0x7F000000;
	private static final int TEXT_COLOR = 0xFFFFFFFF;
	private static final int WHISPER_COLOR = 0xFFB5D8FF;
	private static final int ICON_COLOR = 0xFFFFF2A6;

	/**
	 * Holds the name rectangles of the last drawn frame, in GUI-scaled coordinates.
	 */
	private static final List<PlayerClickArea> CLICK_AREAS = new ArrayList<>();

	public static void register() {
		// The element is placed just before the vanilla chat element in HUD order.
		HudElementRegistry.attachElementBefore(VanillaHudElements.CHAT, HUD_ID, SpeakingHudOverlay::extractRenderState);
	}

	private static void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
		Minecraft client = Minecraft.getInstance();
		if (client.player == null || client.level == null) {
			return;
		}

		ClientVoicechat voicechat = ClientManager.getClient();
		if (voicechat == null) {
			return;
		}

		// Excludes the local player, keeps players within range who are talking, sorts by
		// descending audio level through the negated key, and keeps the first eight.
		List<AbstractClientPlayer> speaking = client.level.players().stream()
			.filter(player -> !player.getUUID().equals(client.player.getUUID()))
			.filter(player -> player.distanceToSqr(client.player) <= MAX_DISTANCE_SQUARED)
			.filter(player -> voicechat.getTalkCache().isTalking(player.getUUID()))
			.sorted(Comparator.comparingDouble(player -> -voicechat.getTalkCache().getPlayerAudioLevel(player.getUUID())))
			.limit(MAX_VISIBLE_PLAYERS)
			.toList();

		// Cleared before the empty check so that once nobody is speaking, clicks no longer hit
		// names from an earlier frame.
		CLICK_AREAS.clear();
		if (speaking.isEmpty()) {
			return;
		}

		int maxNameWidth = 0;
		for (AbstractClientPlayer player : speaking) {
			maxNameWidth = Math.max(maxNameWidth, client.font.width(player.getName()));
		}

		// Width is icon 8 + gap 6 + widest name + 8 padding, e.g. a 40 wide name gives 62; height
		// for 3 rows is 3*12+6 = 42, and the box starts 3 pixels left of and above X,Y.
		int contentWidth = ICON_SIZE + 6 + maxNameWidth + 8;
		int contentHeight = speaking.size() * ROW_HEIGHT + 6;
		graphics.fill(X - 3, Y - 3, X - 3 + contentWidth, Y - 3 + contentHeight, BACKGROUND_COLOR);

		for (int i = 0; i < speaking.size(); i++) {
			AbstractClientPlayer player = speaking.get(i);
			int rowY = Y + (i * ROW_HEIGHT);
			drawSpeakerIcon(graphics, X, rowY + 2);

			// Whispering players get a separate name color.
			int textColor = voicechat.getTalkCache().isWhispering(player.getUUID()) ? WHISPER_COLOR : TEXT_COLOR;
			String name = player.getName().getString();
			int nameX = X + ICON_SIZE + 6;
			int nameY = rowY + 1;
			// The area spans only the name text horizontally but the full row height vertically.
			CLICK_AREAS.add(new PlayerClickArea(player.getUUID(), name, nameX, rowY, nameX + client.font.width(player.getName()), rowY + ROW_HEIGHT));

			graphics.text(client.font, Component.literal(name), nameX, nameY, textColor, false);
		}
	}

	public static boolean openClickedPlayerSlider(Minecraft client) {
		// Nothing happens with no local player, when the volume screen is already open, or when no
		// names were drawn.
		if (client.player == null || client.screen instanceof QuickPlayerVolumeScreen || CLICK_AREAS.isEmpty()) {
			return false;
		}

		double[] mousePosX = new double[1];
		double[] mousePosY = new double[1];
		GLFW.glfwGetCursorPos(client.getWindow().handle(), mousePosX, mousePosY);

		// Raw cursor coordinates are divided by the GUI scale to match the scaled units the areas
		// were recorded in, e.g. cursor x 300 at scale 3 gives 100.
		double scale = client.getWindow().getGuiScale();
		double mouseX = mousePosX[0] / scale;
		double mouseY = mousePosY[0] / scale;

		// Bounds are inclusive, so adjacent rows share their border line; the first, upper row
		// wins there.
		for (PlayerClickArea area : CLICK_AREAS) {
			if (area.contains(mouseX, mouseY)) {
				client.setScreen(new QuickPlayerVolumeScreen(area.uuid(), area.name()));
				return true;
			}
		}

		return false;
	}

	private static void drawSpeakerIcon(GuiGraphicsExtractor graphics, int x, int y) {
		// Simplified loudspeaker glyph for the row icon.
		graphics.fill(x, y + 3, x + 2, y + 6, ICON_COLOR);
		graphics.fill(x + 2, y + 2, x + 4, y + 7, ICON_COLOR);
		graphics.fill(x + 4, y + 1, x + 5, y + 8, ICON_COLOR);
		// These three fills form the wave arc right of the cone, keeping the glyph within the 8
		// pixel ICON_SIZE box.
		graphics.fill(x + 6, y + 2, x + 7, y + 3, ICON_COLOR);
		graphics.fill(x + 7, y + 3, x + 8, y + 6, ICON_COLOR);
		graphics.fill(x + 6, y + 6, x + 7, y + 7, ICON_COLOR);
	}

	private record PlayerClickArea(UUID uuid, String name, int x1, int y1, int x2, int y2) {
		boolean contains(double x, double y) {
			return x >= x1 && x <= x2 && y >= y1 && y <= y2;
		}
	}

	/**
	 * Only static members are used, so instances are not created.
	 */
	private SpeakingHudOverlay() {}
}
