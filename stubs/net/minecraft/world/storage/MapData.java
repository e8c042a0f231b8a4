// Plain stand-in for Minecraft's MapData (the game provides the real one): where a filled map was drawn.
package net.minecraft.world.storage;

public class MapData
{
	public int field_76201_a;
	public int field_76199_b;
	public int field_76200_c;
	public byte scale;
}
