// Plain stand-in for Minecraft's NBTTagList (the game provides the real one): tags of one type, in order.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase
{
	private final List<NBTBase> tags = new ArrayList<>();

	@Override
	public byte getId()
	{
		return 9;
	}

	@Override
	public NBTTagList copy()
	{
		NBTTagList copy = new NBTTagList();
		for (NBTBase tag : tags) copy.appendTag(tag.copy());
		return copy;
	}

	public void appendTag(NBTBase tag)
	{
		tags.add(tag);
	}

	public int tagCount()
	{
		return tags.size();
	}

	/** The type of the tags it holds (0 while empty). */
	public int getTagType()
	{
		return tags.isEmpty() ? 0 : tags.get(0).getId();
	}

	public NBTTagCompound func_150305_b(int index)
	{
		return index < tags.size() && tags.get(index) instanceof NBTTagCompound ? (NBTTagCompound) tags.get(index) : new NBTTagCompound();
	}
}
