// Stand-in: the game with Fabric Loader, which runs the mod.
package net.minecraft.client;

import static org.lwjgl.glfw.GLFW.*;

import com.google.gson.Gson;
import com.mojang.blaze3d.platform.Window;
import de.maxhenkel.voicechat.voice.client.ClientManager;
import de.maxhenkel.voicechat.voice.client.ClientVoicechat;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class Minecraft {

	private static Minecraft instance;

	public AbstractClientPlayer player;
	public ClientLevel level;
	public Screen screen;
	public HitResult hitResult;
	public final Font font = new Font();
	private final Window window;

	public Minecraft() throws ReflectiveOperationException {
		instance = this;
		glfwInit();
		glfwWindowHint(GLFW_CLIENT_API, GLFW_NO_API);
		window = new Window(glfwCreateWindow(854, 480, "Minecraft", 0, 0));
		glfwSetMouseButtonCallback(window.handle(), (handle, button, action, mods) -> {
			// Only left presses reach the screen here, scaled to GUI units; Minecraft also passes
			// other buttons and releases.
			if (screen != null && button == GLFW_MOUSE_BUTTON_LEFT && action == GLFW_PRESS) {
				double[] x = {0}, y = {0};
				glfwGetCursorPos(handle, x, y);
				screen.mouseClicked(x[0] / window.getGuiScale(), y[0] / window.getGuiScale());
			}
		});
		Gson gson = new Gson();
		Map<?, ?> mod = gson.fromJson(resource("fabric.mod.json"), Map.class);
		Component.LANGUAGE.put("gui.done", "Done");
		Component.LANGUAGE.putAll(gson.fromJson(resource("assets/" + mod.get("id") + "/lang/en_us.json"), Map.class));
		// Runs each client entrypoint from fabric.mod.json, as Fabric Loader does at startup.
		for (Object entrypoint : (List<?>) ((Map<?, ?>) mod.get("entrypoints")).get("client")) {
			((ClientModInitializer) Class.forName((String) entrypoint).getConstructor().newInstance()).onInitializeClient();
		}
	}

	private static InputStreamReader resource(String path) {
		return new InputStreamReader(Minecraft.class.getClassLoader().getResourceAsStream(path));
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public Window getWindow() {
		return window;
	}

	public void setScreen(Screen screen) {
		this.screen = screen;
		if (screen != null) {
			screen.init(427, 240);
		}
	}

	/**
	 * Each spec is name,x,y,z with an optional audio level, and any sixth field marks a whisper;
	 * earlier players, talk state and screen are replaced.
	 */
	public void join(String... players) {
		setScreen(null);
		player = new AbstractClientPlayer();
		player.setCustomName(Component.literal("Me"));
		List<AbstractClientPlayer> all = new ArrayList<>(List.of(player));
		ClientManager.client = new ClientVoicechat();
		for (String spec : players) {
			String[] part = spec.split(",");
			AbstractClientPlayer other = new AbstractClientPlayer();
			other.setCustomName(Component.literal(part[0]));
			other.setPos(Double.parseDouble(part[1]), Double.parseDouble(part[2]), Double.parseDouble(part[3]));
			all.add(other);
			if (part.length > 4) {
				ClientManager.client.getTalkCache().updateTalking(other.getUUID(), Double.parseDouble(part[4]), part.length > 5);
			}
		}
		level = new ClientLevel(all);
		// Puts the first joined player under the crosshair.
		hitResult = players.length > 0 ? new EntityHitResult(all.get(1)) : null;
	}

	public void tick() {
		glfwPollEvents();
		ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.accept(this));
	}

	public List<String> render() {
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
		HudElementRegistry.ELEMENTS.forEach(element -> element.accept(graphics, new DeltaTracker()));
		if (screen != null) {
			screen.extractRenderState(graphics, 0, 0, 0);
		}
		return graphics.lines;
	}

	public static void main(String[] args) throws Exception {
		Minecraft client = new Minecraft();
		client.join(args);
		List<String> last = null;
		while (!glfwWindowShouldClose(client.window.handle())) {
			client.tick();
			List<String> frame = client.render();
			if (!frame.equals(last)) {
				System.out.println(String.join("\n", frame) + "\n--");
			}
			last = frame;
			Thread.sleep(50);
		}
	}
}
