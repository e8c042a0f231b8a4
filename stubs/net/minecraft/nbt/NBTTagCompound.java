// Plain stand-in for Minecraft's NBTTagCompound (the game provides the real one): typed tags by name; numbers read across types, 0 when absent.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase
{
	private final Map<String, NBTBase> tags = new LinkedHashMap<>();

	@Override
	public byte getId()
	{
		return 10;
	}

	@Override
	public NBTTagCompound copy()
	{
		NBTTagCompound copy = new NBTTagCompound();
		tags.forEach((key, tag) -> copy.func_74782_a(key, tag.copy()));
		return copy;
	}

	public void func_74782_a(String key, NBTBase tag)
	{
		tags.put(key, tag);
	}

	public void func_74780_a(String key, double value)
	{
		func_74782_a(key, new NBTPrimitive(6, value));
	}

	public void func_74774_a(String key, byte value)
	{
		func_74782_a(key, new NBTPrimitive(1, value));
	}

	public void setShort(String key, short value)
	{
		func_74782_a(key, new NBTPrimitive(2, value));
	}

	public void setString(String key, String value)
	{
		func_74782_a(key, new NBTTagString(value));
	}

	public void removeTag(String key)
	{
		tags.remove(key);
	}

	public boolean func_74764_b(String key)
	{
		return tags.containsKey(key);
	}

	public boolean func_150297_b(String key, int type)
	{
		// Type 99 matches no tag here, unlike Minecraft, where it matches any numeric tag.
		return tags.containsKey(key) && tags.get(key).getId() == type;
	}

	private Number number(String key)
	{
		NBTBase tag = tags.get(key);
		return tag instanceof NBTPrimitive ? ((NBTPrimitive) tag).value : 0;
	}

	public double func_74769_h(String key)
	{
		return number(key).doubleValue();
	}

	public float func_74760_g(String key)
	{
		return number(key).floatValue();
	}

	public int func_74762_e(String key)
	{
		// A double is cut toward zero here, so -1.5 gives -1, where Minecraft floors it to -2.
		return number(key).intValue();
	}

	public byte func_74771_c(String key)
	{
		return number(key).byteValue();
	}

	public String getString(String key)
	{
		return func_150297_b(key, 8) ? ((NBTTagString) tags.get(key)).value : "";
	}

	public NBTTagCompound getCompoundTag(String key)
	{
		return func_150297_b(key, 10) ? (NBTTagCompound) tags.get(key) : new NBTTagCompound();
	}

	/** The list under the key when it holds tags of that type, else a new empty list. */
	public NBTTagList func_150295_c(String key, int type)
	{
		if (func_150297_b(key, 9))
		{
			NBTTagList list = (NBTTagList) tags.get(key);
			if (list.tagCount() == 0 || list.getTagType() == type) return list;
		}
		return new NBTTagList();
	}
}
