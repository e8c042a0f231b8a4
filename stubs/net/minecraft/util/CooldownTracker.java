// Plain stand-in for Minecraft's CooldownTracker (the game provides the real one): ticks left before an item may be used again.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class CooldownTracker
{
	private final Map<Item, Integer> cooldowns = new HashMap<>();

	public void func_185145_a(Item item, int ticks)
	{
		cooldowns.put(item, ticks);
	}

	public int getTicksLeft(Item item)
	{
		return cooldowns.getOrDefault(item, 0);
	}

	public void tick()
	{
		cooldowns.replaceAll((item, ticks) -> ticks - 1);
		cooldowns.values().removeIf(ticks -> ticks <= 0);
	}
}
