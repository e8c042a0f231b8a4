// Plain stand-in for Minecraft's ShapedRecipes (the game provides the real one): items laid in a pattern, anywhere in the grid.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapedRecipes implements IRecipe
{
	private final int width;
	private final int height;
	private final Item[] pattern;
	private final ItemStack output;

	/** The pattern row by row; null where the grid stays empty. */
	public ShapedRecipes(int width, int height, Item[] pattern, ItemStack output)
	{
		this.width = width;
		this.height = height;
		this.pattern = pattern;
		this.output = output;
	}

	@Override
	public boolean func_77569_a(InventoryCrafting inv, World worldIn)
	{
		for (int dx = 0; dx <= inv.getWidth() - width; ++dx)
			for (int dy = 0; dy <= inv.getHeight() - height; ++dy)
				if (matchesAt(inv, dx, dy)) return true;
		return false;
	}

	private boolean matchesAt(InventoryCrafting inv, int dx, int dy)
	{
		for (int x = 0; x < inv.getWidth(); ++x)
		{
			for (int y = 0; y < inv.getHeight(); ++y)
			{
				boolean inPattern = x >= dx && y >= dy && x - dx < width && y - dy < height;
				Item wanted = inPattern ? pattern[x - dx + (y - dy) * width] : null;
				ItemStack stack = inv.getStackInSlot(x + y * inv.getWidth());
				if (wanted == null ? !stack.func_190926_b() : stack.func_190926_b() || stack.func_77973_b() != wanted) return false;
			}
		}
		return true;
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting inv)
	{
		return output.func_77946_l();
	}
}
