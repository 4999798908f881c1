// Stand-in: Minecraft's entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.network.chat.Component;

public class Entity {

	private final UUID uuid = UUID.randomUUID();
	private Component name;
	private double x, y, z;

	public void setCustomName(Component name) {
		this.name = name;
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public UUID getUUID() {
		return uuid;
	}

	/**
	 * Null when no custom name is set, unlike Minecraft.
	 */
	public Component getName() {
		return name;
	}

	public double distanceToSqr(Entity other) {
		return Math.pow(x - other.x, 2) + Math.pow(y - other.y, 2) + Math.pow(z - other.z, 2);
	}
}
