// Plain stand-in for Minecraft's EnumEnchantmentType (the game provides the real one, an enum Forge's EnumHelper adds to):
// which items an enchantment fits.
package net.minecraft.enchantment;

import com.google.common.base.Predicate;

import net.minecraft.item.Item;

public class EnumEnchantmentType
{
	private final Predicate<Item> delegate;

	/**
	 * The stub drops the name, unlike the real enum constant.
	 */
	public EnumEnchantmentType(String name, Predicate<Item> delegate)
	{
		this.delegate = delegate;
	}

	public boolean canEnchantItem(Item item)
	{
		return delegate.apply(item);
	}
}
