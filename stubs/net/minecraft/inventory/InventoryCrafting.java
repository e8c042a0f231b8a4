// Plain stand-in for Minecraft's InventoryCrafting (the game provides the real one): a crafting grid, row by row.
package net.minecraft.inventory;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

public class InventoryCrafting
{
	private final ItemStack[] stackList;
	private final int width;

	public InventoryCrafting(int width, int height)
	{
		this.width = width;
		stackList = new ItemStack[width * height];
		Arrays.fill(stackList, ItemStack.EMPTY);
	}

	public int getSizeInventory()
	{
		return stackList.length;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return stackList.length / width;
	}

	public ItemStack getStackInSlot(int index)
	{
		// Past the end throws; Minecraft returns EMPTY.
		return stackList[index];
	}

	public void setInventorySlotContents(int index, ItemStack stack)
	{
		stackList[index] = stack;
	}
}
