// Plain stand-in for Minecraft's numeric tags (the game provides the real ones): a number of one type, read as any.
package net.minecraft.nbt;

public class NBTPrimitive extends NBTBase
{
	private final byte id;
	final Number value;

	public NBTPrimitive(int id, Number value)
	{
		this.id = (byte) id;
		this.value = value;
	}

	@Override
	public byte getId()
	{
		return id;
	}

	@Override
	public NBTBase copy()
	{
		return new NBTPrimitive(id, value);
	}
}
