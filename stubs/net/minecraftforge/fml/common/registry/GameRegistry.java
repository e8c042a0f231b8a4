// Plain stand-in for Forge's GameRegistry of 1.11.2 (Forge provides the real one): substitutions, enchantments and recipes.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.util.ResourceLocation;

public class GameRegistry
{
	public enum Type
	{
		ITEM
	}

	private static final Set<String> substituted = new HashSet<>();

	/** The item takes the place of the game's item of that name. */
	public static void addSubstitutionAlias(String nameToSubstitute, Type type, Object object) throws ExistingSubstitutionException
	{
		if (!substituted.add(nameToSubstitute)) throw new ExistingSubstitutionException(nameToSubstitute);
		Items.register(new ResourceLocation(nameToSubstitute), (Item) object);
	}

	public static void register(Enchantment enchantment)
	{
		Enchantment.field_185264_b.putObject(enchantment.getRegistryName(), enchantment);
	}

	public static void addRecipe(IRecipe recipe)
	{
		CraftingManager.addRecipe(recipe);
	}

	/** The pattern's rows, then each character and the item it stands for; a space stays empty. */
	public static void addShapedRecipe(ItemStack output, Object... params)
	{
		List<String> rows = new ArrayList<>();
		int i = 0;
		while (params[i] instanceof String) rows.add((String) params[i++]);
		int width = rows.get(0).length();
		Item[] pattern = new Item[width * rows.size()];
		for (; i < params.length; i += 2)
		{
			for (int slot = 0; slot < pattern.length; ++slot)
			{
				if (rows.get(slot / width).charAt(slot % width) == (Character) params[i]) pattern[slot] = (Item) params[i + 1];
			}
		}
		CraftingManager.addRecipe(new ShapedRecipes(width, rows.size(), pattern, output));
	}
}
