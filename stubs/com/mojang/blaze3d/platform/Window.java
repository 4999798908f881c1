// Stand-in: Minecraft's window.
package com.mojang.blaze3d.platform;

public record Window(long handle) {

	public double getGuiScale() {
		return 2;
	}
}
