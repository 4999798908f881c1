// Stand-in: Fabric API's HUD registry.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {

	public static final List<BiConsumer<GuiGraphicsExtractor, DeltaTracker>> ELEMENTS = new ArrayList<>();

	public static void attachElementBefore(Identifier beforeThis, Identifier id, BiConsumer<GuiGraphicsExtractor, DeltaTracker> element) {
		// Ignores both ids and appends; Fabric places it before beforeThis.
		ELEMENTS.add(element);
	}
}
