// Stand-in: Minecraft's text.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public record Component(String text, Object[] args) {

	public static final Map<String, String> LANGUAGE = new HashMap<>();

	public static Component literal(String text) {
		return new Component(text, null);
	}

	public static Component translatable(String key, Object... args) {
		return new Component(key, args);
	}

	public String getString() {
		// Translates via the LANGUAGE map, not Minecraft's loaded language.
		return args == null ? text : LANGUAGE.getOrDefault(text, text).formatted(args);
	}
}
