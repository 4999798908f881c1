/*
 * Drives the mod through a scripted Minecraft client. A real GLFW window gets mouse input from
 * java.awt.Robot, tick runs the registered tick listeners, and render returns the drawn HUD and
 * screen as text lines for the assertions. One client and one robot are built before all tests,
 * and each test sets up its world with join. The tests cover middle-clicking the crosshair target,
 * the HUD talker list, clicking a listed name, and the volume screen.
 */
package com.fenvatia.voicechatquickvolume.client;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import de.maxhenkel.voicechat.voice.client.ClientManager;

import java.awt.Robot;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.phys.EntityHitResult;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class QuickVolumeTest {

	static Minecraft client;
	static Robot robot;

	@BeforeAll
	static void start() throws Exception {
		client = new Minecraft();
		robot = new Robot();
	}

	// Button 1 is the left, 2 the middle; x and y are GUI units.
	static void click(int button, int x, int y) {
		long window = client.getWindow().handle();
		// Doubles GUI units into window pixels, matching the window's GUI scale of 2.
		glfwSetCursorPos(window, x * 2, y * 2);
		for (int state : new int[] {GLFW_PRESS, GLFW_RELEASE}) {
			// button * 1024 gives AWT's BUTTON1_DOWN_MASK for 1 and BUTTON2_DOWN_MASK for 2.
			if (state == GLFW_PRESS) robot.mousePress(button * 1024); else robot.mouseRelease(button * 1024);
			// Waits up to 50 × 0.1 s for GLFW to see the new state; button * 2 - 2 gives GLFW's
			// left (0) and middle (2) index.
			for (int i = 0; i < 50 && glfwGetMouseButton(window, button * 2 - 2) != state; i++) {
				glfwWaitEventsTimeout(0.1);
			}
			client.tick();
		}
	}

	static String frame() {
		return client.render().toString();
	}

	@Test
	void middleClickOpensScreenOfPlayerUnderCrosshair() {
		client.join("Alex,3,0,0");
		client.hitResult = new EntityHitResult(client.player);
		click(2, 0, 0);
		client.hitResult = null;
		click(2, 0, 0);
		assertNull(client.screen);
		client.join("Alex,3,0,0");
		click(2, 0, 0);
		assertTrue(frame().contains("\"Volume of Alex\""));
	}

	@Test
	void hudListsOtherNearbyTalkersLoudestFirst() {
		// Far at 49 blocks and the non-talking Silent are expected to be left out; Bo's sixth
		// field marks a whisper.
		client.join("Far,49,0,0,1", "Silent,1,0,0", "Alex,3,0,0,0.2", "Bo,0,48,0,0.9,w");
		ClientManager.client.getTalkCache().updateTalking(client.player.getUUID(), 1, false);
		assertEquals(List.of("fill 5,5,51,35 7f000000", "text \"Bo\" 22,9 ffb5d8ff", "text \"Alex\" 22,21 ffffffff"),
			client.render().stream().filter(line -> !line.endsWith("fffff2a6")).toList());
		client.join(Collections.nCopies(9, "P,1,0,0,1").toArray(new String[0]));
		assertEquals(8, frame().split("text").length - 1);
		ClientManager.client = null;
		assertEquals("[]", frame());
	}

	@Test
	void leftClickOnListedNameOpensItsScreen() {
		client.join("Bo,1,0,0,0.9", "Alex,3,0,0,0.2");
		client.render();
		click(1, 12, 22);
		assertNull(client.screen);
		click(1, 30, 22);
		assertTrue(frame().contains("\"Volume of Alex\""));
	}

	@Test
	void sliderSetsVolumeAndDoneCloses() {
		client.join();
		client.setScreen(new QuickPlayerVolumeScreen(client.player.getUUID(), "Alex"));
		// The slider sets 2 * (mouseX - x) / width, so 150% needs the 135 offset to be three
		// quarters of its width.
		click(1, 123 + 135, 120);
		assertTrue(frame().contains("\"Volume: 150%\""));
		click(1, 213, 146);
		assertNull(client.screen);
	}
}
