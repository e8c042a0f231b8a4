// Plain stand-in for Minecraft's NBTBase (the game provides the real one): a typed tag of an item's data.
package net.minecraft.nbt;

public abstract class NBTBase
{
	/** The tag's type: 1 byte, 2 short, 5 float, 6 double, 8 string, 9 list, 10 compound. */
	public abstract byte getId();

	/** A deep copy. */
	public abstract NBTBase copy();
}
