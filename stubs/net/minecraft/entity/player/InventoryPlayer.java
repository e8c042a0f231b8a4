// Plain stand-in for Minecraft's InventoryPlayer (the game provides the real one): 36 slots that can fill up.
package net.minecraft.entity.player;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

public class InventoryPlayer
{
	public final ItemStack[] mainInventory = new ItemStack[36];

	public InventoryPlayer()
	{
		Arrays.fill(mainInventory, ItemStack.EMPTY);
	}

	/** Puts the stack in the first free slot; false when there is none. */
	public boolean func_70441_a(ItemStack stack)
	{
		for (int i = 0; i < mainInventory.length; ++i)
		{
			if (mainInventory[i].func_190926_b())
			{
				mainInventory[i] = stack;
				return true;
			}
		}
		return false;
	}
}
