// Stand-in: Fabric API's client tick event.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;

public final class ClientTickEvents {

	public static final Event END_CLIENT_TICK = new Event();

	/**
	 * Unlike Fabric's Event, this has no invoker(); listeners only accumulate.
	 */
	public static final class Event extends ArrayList<Consumer<Minecraft>> {

		public void register(Consumer<Minecraft> listener) {
			add(listener);
		}
	}
}
