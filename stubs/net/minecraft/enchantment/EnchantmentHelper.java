// Plain stand-in for Minecraft's EnchantmentHelper (the game provides the real one): enchantments live in a stack's "ench" tag list,
// as {id: registry name, lvl}; and the enchanting table's choice of them.
package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;

public class EnchantmentHelper
{
	public static int func_77506_a(Enchantment enchantment, ItemStack stack)
	{
		return func_82781_a(stack).getOrDefault(enchantment, 0);
	}

	public static Map<Enchantment, Integer> func_82781_a(ItemStack stack)
	{
		Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
		if (stack.func_77942_o())
		{
			NBTTagList list = stack.func_77978_p().func_150295_c("ench", 10);
			for (int i = 0; i < list.tagCount(); ++i)
			{
				NBTTagCompound entry = list.func_150305_b(i);
				Enchantment enchantment = Enchantment.field_185264_b.func_82594_a(new ResourceLocation(entry.getString("id")));
				if (enchantment != null) enchantments.put(enchantment, entry.func_74762_e("lvl"));
			}
		}
		return enchantments;
	}

	/** Puts exactly these enchantments on the stack: an empty map clears them. */
	public static void func_82782_a(Map<Enchantment, Integer> enchantments, ItemStack stack)
	{
		NBTTagList list = new NBTTagList();
		enchantments.forEach((enchantment, level) ->
		{
			NBTTagCompound entry = new NBTTagCompound();
			entry.setString("id", enchantment.getRegistryName().toString());
			entry.setShort("lvl", level.shortValue());
			list.appendTag(entry);
		});
		if (list.tagCount() > 0)
		{
			if (!stack.func_77942_o()) stack.setTagCompound(new NBTTagCompound());
			stack.func_77978_p().func_74782_a("ench", list);
		}
		else if (stack.func_77942_o())
		{
			stack.func_77978_p().removeTag("ench");
		}
	}

	/**
	 * The enchanting table: the registered enchantments that the item accepts, each at the highest level whose
	 * enchantability range holds the power; none where no level's range does.
	 */
	public static Map<Enchantment, Integer> getEnchantingTableEnchantments(ItemStack stack, int power)
	{
		Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
		if (!stack.func_77973_b().func_77616_k(stack)) return enchantments;
		for (Enchantment enchantment : Enchantment.field_185264_b)
		{
			if (!stack.func_77973_b().canApplyAtEnchantingTable(stack, enchantment) || !enchantment.canApplyAtEnchantingTable(stack)) continue;
			for (int level = enchantment.func_77325_b(); level >= enchantment.func_77319_d(); --level)
			{
				if (power >= enchantment.func_77321_a(level) && power <= enchantment.func_77317_b(level))
				{
					enchantments.put(enchantment, level);
					break;
				}
			}
		}
		return enchantments;
	}
}
