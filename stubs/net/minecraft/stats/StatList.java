// Plain stand-in for Minecraft's StatList (the game provides the real one): one "used" statistic per item.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class StatList
{
	private static final Map<Item, StatBase> objectUseStats = new HashMap<>();

	public static StatBase func_188057_b(Item item)
	{
		return objectUseStats.computeIfAbsent(item, i -> new StatBase());
	}
}
