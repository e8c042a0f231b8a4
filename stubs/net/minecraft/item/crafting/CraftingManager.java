// Plain stand-in for Minecraft's CraftingManager (the game provides the real one): the recipes, ordered by their RecipeSorter category,
// and what a grid crafts.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.oredict.RecipeSorter;

public class CraftingManager
{
	private static final List<IRecipe> recipes = new ArrayList<>();

	public static void addRecipe(IRecipe recipe)
	{
		recipes.add(recipe);
		recipes.sort(Comparator.comparing(RecipeSorter::getCategory));
	}

	/** The result of the first recipe that matches the grid, as the player takes it; EMPTY when none does. */
	public static ItemStack craft(InventoryCrafting inv, World worldIn)
	{
		for (IRecipe recipe : recipes)
		{
			if (recipe.func_77569_a(inv, worldIn))
			{
				ItemStack result = recipe.func_77572_b(inv);
				result.func_77973_b().onCreated(result, worldIn);
				return result;
			}
		}
		return ItemStack.EMPTY;
	}
}
