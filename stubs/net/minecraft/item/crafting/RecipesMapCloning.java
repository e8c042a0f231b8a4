// Plain stand-in for Minecraft's RecipesMapCloning (the game provides the real one): a filled map and blank maps give copies of the map.
package net.minecraft.item.crafting;

import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class RecipesMapCloning implements IRecipe
{
	@Override
	public boolean func_77569_a(InventoryCrafting inv, World worldIn)
	{
		return !copies(inv).func_190926_b();
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting inv)
	{
		return copies(inv);
	}

	/** One filled map, at least one blank map and nothing else: the filled map, counting 1 + the blank maps. */
	private static ItemStack copies(InventoryCrafting inv)
	{
		ItemStack filledMap = ItemStack.EMPTY;
		int blankMaps = 0;
		for (int i = 0; i < inv.getSizeInventory(); ++i)
		{
			ItemStack stack = inv.getStackInSlot(i);
			if (stack.func_190926_b()) continue;
			if (stack.func_77973_b() == Items.field_151098_aY && filledMap.func_190926_b()) filledMap = stack;
			else if (stack.func_77973_b() == Items.field_151148_bJ) ++blankMaps;
			else return ItemStack.EMPTY;
		}
		if (filledMap.func_190926_b() || blankMaps == 0) return ItemStack.EMPTY;
		ItemStack result = filledMap.func_77946_l();
		result.setCount(blankMaps + 1);
		return result;
	}
}
