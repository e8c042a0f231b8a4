/*
 * Crafting recipe that keeps the parent map-cloning recipe's matching and result, then returns
 * that result with an empty enchantment map applied to it.
 */
package com.pelvolor.teleport.item.crafting;

import com.google.common.collect.Maps;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.RecipesMapCloning;

public class RecipesMyMapCloning extends RecipesMapCloning{


	@Override
	public ItemStack  func_77572_b(InventoryCrafting inv)
    {
		// If the parent yields a null result, the func_77946_l call throws before enchantments are
		// touched.
		ItemStack itemstack = super.func_77572_b(inv).func_77946_l();
        // Strip any enchantments from the crafted copy
    	EnchantmentHelper.func_82782_a(Maps.newLinkedHashMap(), itemstack);
    	return itemstack;
    }
}
