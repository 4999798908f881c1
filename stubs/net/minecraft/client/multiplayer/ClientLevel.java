// Stand-in: Minecraft's client world.
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.client.player.AbstractClientPlayer;

/**
 * Holds only the players, unlike Minecraft's client world.
 */
public record ClientLevel(List<AbstractClientPlayer> players) {}
