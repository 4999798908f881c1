/*
 * Registers the speaking HUD overlay and an end-of-tick handler that polls raw mouse buttons
 * through GLFW and reacts only to new presses. A new left press first tries to open the volume
 * screen for a clicked HUD name. A new middle press, with no screen open and the crosshair on
 * another player, opens the same screen for that player.
 */
package com.fenvatia.voicechatquickvolume.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.EntityHitResult;

import org.lwjgl.glfw.GLFW;

public class VoicechatQuickVolumeClient implements ClientModInitializer {

	/**
	 * Edge flags so a held button fires once, not every tick, until it is released.
	 */
	private boolean middleMouseWasDown;
	private boolean leftMouseWasDown;

	@Override
	public void onInitializeClient() {
		ClientTickEvents.END_CLIENT_TICK.register(this::onClientTick);
		SpeakingHudOverlay.register();
	}

	private void onClientTick(Minecraft client) {
		if (client.getWindow() == null) {
			return;
		}

		boolean leftMouseDown = GLFW.glfwGetMouseButton(client.getWindow().handle(), GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS;
		if (!leftMouseDown) {
			leftMouseWasDown = false;
		} else if (!leftMouseWasDown) {
			leftMouseWasDown = true;
			// When a HUD name was hit, the rest of the tick, including middle button handling, is
			// skipped.
			if (SpeakingHudOverlay.openClickedPlayerSlider(client)) {
				return;
			}
		}

		boolean middleMouseDown = GLFW.glfwGetMouseButton(client.getWindow().handle(), GLFW.GLFW_MOUSE_BUTTON_MIDDLE) == GLFW.GLFW_PRESS;
		if (!middleMouseDown) {
			middleMouseWasDown = false;
			return;
		}

		if (middleMouseWasDown) {
			return;
		}
		// Set before the screen and target checks, so a middle press that hits nothing does not
		// fire again while held.
		middleMouseWasDown = true;

		if (client.screen != null || client.player == null || !(client.hitResult instanceof EntityHitResult entityHitResult)) {
			return;
		}

		Entity target = entityHitResult.getEntity();
		// The local player is excluded, so only other players' volumes are opened.
		if (target instanceof Player player && !player.getUUID().equals(client.player.getUUID())) {
			client.setScreen(new QuickPlayerVolumeScreen(player.getUUID(), player.getName().getString()));
		}
	}
}
