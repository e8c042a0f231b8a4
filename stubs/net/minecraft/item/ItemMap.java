// Plain stand-in for Minecraft's ItemMap (the game provides the real one): the filled map, whose damage is its map id.
package net.minecraft.item;

import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapData;

public class ItemMap extends Item
{
	/** A new filled map centred on the game's grid of 128 << scale blocks around the point; the renderer's tracking flags are not kept. */
	public static ItemStack func_190906_a(World worldIn, double worldX, double worldZ, byte scale, boolean trackingPosition, boolean unlimitedTracking)
	{
		MapData data = new MapData();
		int size = 128 << scale;
		data.field_76201_a = (int) Math.floor((worldX + 64.0D) / size) * size + size / 2 - 64;
		data.field_76199_b = (int) Math.floor((worldZ + 64.0D) / size) * size + size / 2 - 64;
		data.field_76200_c = worldIn.field_73011_w.getDimension();
		data.scale = scale;
		return new ItemStack(Items.field_151098_aY, 1, worldIn.addMapData(data));
	}

	public MapData func_77873_a(ItemStack stack, World worldIn)
	{
		return worldIn.getMapData(stack.getMetadata());
	}

	/** A map crafted one scale out gets new map data, one scale larger, around its old centre. */
	@Override
	public void onCreated(ItemStack stack, World worldIn)
	{
		NBTTagCompound compound = stack.func_77978_p();
		MapData data = func_77873_a(stack, worldIn);
		if (compound == null || !compound.func_74764_b("map_scale_direction") || data == null) return;
		compound.removeTag("map_scale_direction");
		byte scale = (byte) Math.min(data.scale + 1, 4);
		stack.setItemDamage(func_190906_a(worldIn, data.field_76201_a, data.field_76199_b, scale, true, false).getMetadata());
	}
}
