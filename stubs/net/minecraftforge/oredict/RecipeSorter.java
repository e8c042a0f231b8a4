// Plain stand-in for Forge's RecipeSorter (Forge provides the real one): the category of each recipe class, shaped ones first.
package net.minecraftforge.oredict;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.ShapedRecipes;

public class RecipeSorter
{
	public enum Category
	{
		SHAPED, SHAPELESS, UNKNOWN
	}

	private static final Map<Class<?>, Category> categories = new HashMap<>();

	static
	{
		categories.put(ShapedRecipes.class, Category.SHAPED);
	}

	/** The dependencies ("after:… before:…") only place a category among the game's own, which the order of Category stands for. */
	public static void register(String name, Class<?> recipe, Category category, String dependencies)
	{
		// Name and dependencies are ignored; Forge uses them for ordering.
		categories.put(recipe, category);
	}

	public static Category getCategory(IRecipe recipe)
	{
		return categories.getOrDefault(recipe.getClass(), Category.UNKNOWN);
	}
}
