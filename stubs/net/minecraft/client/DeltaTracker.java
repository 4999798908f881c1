// Stand-in: Minecraft's frame timing.
package net.minecraft.client;

public class DeltaTracker {}
