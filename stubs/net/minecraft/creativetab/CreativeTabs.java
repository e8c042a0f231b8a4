// Plain stand-in for Minecraft's CreativeTabs (the game provides the real one).
package net.minecraft.creativetab;

public class CreativeTabs
{
	public static final CreativeTabs field_78026_f = new CreativeTabs();
}
