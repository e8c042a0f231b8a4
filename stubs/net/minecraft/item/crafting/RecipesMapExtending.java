// Plain stand-in for Minecraft's RecipesMapExtending (the game provides the real one): a filled map in the middle of 8 paper
// gives the map one scale out, which ItemMap.onCreated draws anew.
package net.minecraft.item.crafting;

import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapData;

public class RecipesMapExtending implements IRecipe
{
	@Override
	public boolean func_77569_a(InventoryCrafting inv, World worldIn)
	{
		if (inv.getSizeInventory() != 9) return false;
		for (int i = 0; i < 9; ++i)
		{
			ItemStack stack = inv.getStackInSlot(i);
			if (stack.func_190926_b() || stack.func_77973_b() != (i == 4 ? Items.field_151098_aY : Items.field_151121_aF)) return false;
		}
		MapData data = Items.field_151098_aY.func_77873_a(inv.getStackInSlot(4), worldIn);
		return data != null && data.scale < 4;
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting inv)
	{
		ItemStack result = inv.getStackInSlot(4).func_77946_l();
		result.setCount(1);
		if (!result.func_77942_o()) result.setTagCompound(new NBTTagCompound());
		result.func_77978_p().func_74774_a("map_scale_direction", (byte) 1);
		return result;
	}
}
