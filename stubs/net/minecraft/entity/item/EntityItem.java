// Plain stand-in for Minecraft's EntityItem (the game provides the real one): a stack lying in the world.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity
{
	public final ItemStack item;

	public EntityItem(World worldIn, double x, double y, double z, ItemStack stack)
	{
		super(worldIn);
		func_70012_b(x, y, z, 0.0F, 0.0F);
		item = stack;
	}
}
