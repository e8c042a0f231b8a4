// Plain stand-in for Minecraft's NBTTagString (the game provides the real one).
package net.minecraft.nbt;

public class NBTTagString extends NBTBase
{
	final String value;

	public NBTTagString(String value)
	{
		this.value = value;
	}

	@Override
	public byte getId()
	{
		return 8;
	}

	@Override
	public NBTBase copy()
	{
		return new NBTTagString(value);
	}
}
