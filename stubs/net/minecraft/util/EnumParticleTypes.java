// Plain stand-in for Minecraft's EnumParticleTypes (the game provides the real one).
package net.minecraft.util;

public enum EnumParticleTypes
{
	PORTAL
}
