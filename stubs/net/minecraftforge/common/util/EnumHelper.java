// Plain stand-in for Forge's EnumHelper (Forge provides the real one): a new enchantment type for the items the predicate accepts.
package net.minecraftforge.common.util;

import com.google.common.base.Predicate;

import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.item.Item;

public class EnumHelper
{
	public static EnumEnchantmentType addEnchantmentType(String name, Predicate<Item> delegate)
	{
		return new EnumEnchantmentType(name, delegate);
	}
}
