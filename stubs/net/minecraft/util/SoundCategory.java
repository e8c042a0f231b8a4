// Plain stand-in for Minecraft's SoundCategory (the game provides the real one).
package net.minecraft.util;

public enum SoundCategory
{
	NEUTRAL, PLAYERS
}
