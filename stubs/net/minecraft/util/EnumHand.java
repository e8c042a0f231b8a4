// Plain stand-in for Minecraft's EnumHand (the game provides the real one).
package net.minecraft.util;

public enum EnumHand
{
	MAIN_HAND, OFF_HAND
}
