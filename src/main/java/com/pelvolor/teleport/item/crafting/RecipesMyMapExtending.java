package com.pelvolor.teleport.item.crafting;

import com.google.common.collect.Maps;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.RecipesMapExtending;

public class RecipesMyMapExtending extends RecipesMapExtending{


	@Override
	public ItemStack  func_77572_b(InventoryCrafting p_77572_1_)
    {
		ItemStack itemstack = super.func_77572_b(p_77572_1_);
        ItemStack itemstack2 = itemstack.func_77946_l();
        // Strip any enchantments from the crafted copy
    	EnchantmentHelper.func_82782_a(Maps.newLinkedHashMap(), itemstack2);
    	return itemstack2;
    }
}
