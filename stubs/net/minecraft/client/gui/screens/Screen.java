// Stand-in: Minecraft's screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {

	protected final Component title;
	protected int width, height;
	protected final Font font = Minecraft.getInstance().font;
	private final List<AbstractWidget> widgets = new ArrayList<>();

	protected Screen(Component title) {
		this.title = title;
	}

	public void init(int width, int height) {
		this.width = width;
		this.height = height;
		init();
	}

	protected void init() {}

	protected void addRenderableWidget(AbstractWidget widget) {
		widgets.add(widget);
	}

	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
		// Only widget messages are drawn, centred, with no title or background.
		widgets.forEach(widget -> graphics.centeredText(font, widget.getMessage(), widget.x + widget.width / 2, widget.y + (widget.height - 8) / 2, 0xFFFFFFFF));
	}

	public boolean isPauseScreen() {
		return true;
	}

	public void onClose() {
		Minecraft.getInstance().setScreen(null);
	}

	public void mouseClicked(double mouseX, double mouseY) {
		widgets.stream().filter(widget -> mouseX >= widget.x && mouseY >= widget.y && mouseX < widget.x + widget.width && mouseY < widget.y + widget.height)
			.findFirst().ifPresent(widget -> widget.onClick(mouseX, mouseY));
	}
}
