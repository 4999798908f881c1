// Stand-in: Minecraft's GUI drawing, kept as lines.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {

	public final List<String> lines = new ArrayList<>();

	public void fill(int x1, int y1, int x2, int y2, int color) {
		lines.add("fill %d,%d,%d,%d %08x".formatted(x1, y1, x2, y2, color));
	}

	public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
		// Records the text without drawing it; the shadow flag is ignored.
		lines.add("text \"%s\" %d,%d %08x".formatted(text.getString(), x, y, color));
	}

	public void centeredText(Font font, Component text, int x, int y, int color) {
		text(font, text, x - font.width(text) / 2, y, color, true);
	}
}
