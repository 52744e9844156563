// Stand-in for Minecraft's interaction outcomes.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, FAIL }
