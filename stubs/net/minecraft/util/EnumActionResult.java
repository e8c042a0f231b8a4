// Plain stand-in for Minecraft's EnumActionResult (the game provides the real one).
package net.minecraft.util;

public enum EnumActionResult
{
	SUCCESS, PASS, FAIL
}
