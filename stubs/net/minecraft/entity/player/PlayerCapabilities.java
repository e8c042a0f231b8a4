// Plain stand-in for Minecraft's PlayerCapabilities (the game provides the real one).
package net.minecraft.entity.player;

public class PlayerCapabilities
{
	public boolean field_75098_d;
}
