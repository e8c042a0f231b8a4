package com.pelvolor.teleport.item;

import com.pelvolor.teleport.TeleportHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemEmptyMap;
import net.minecraft.item.ItemMap;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/**
 * An empty map whose use produces a filled map that carries a teleport target.
 */
public class ItemMyEmptyMap extends ItemEmptyMap
{
	public ItemMyEmptyMap()
	{
        super();
	}
	
	/**
	 * When you right click with this empty map in hand, it generates a new map
	 * centered on the player and stores the teleport target in it.
	 */
	
	@Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
    {
        /* Creates the normal Minecraft map */
		ItemStack itemstack = ItemMap.func_190906_a(worldIn, playerIn.field_70165_t, playerIn.field_70161_v, (byte)0, true, false);
		
		/* Adds the info needed to teleport to the map's NBTTagCompound */
		TeleportHandler.addGiacomosTarget(itemstack, playerIn);
		
		/* Consumes the empty map and gives the new one to the player */
        ItemStack itemstack1 = playerIn.func_184586_b(handIn);
        if (!playerIn.field_71075_bZ.field_75098_d) itemstack1.func_190918_g(1);
        // In creative the stack never shrinks. When the last empty map is used up, the new map
        // takes its place in the hand, and the stat below is not recorded.
        if (itemstack1.func_190926_b()) return new ActionResult(EnumActionResult.SUCCESS, itemstack);
        
        // Otherwise the remaining empty maps stay in hand and the new map is handed over
        // separately.
        if (!playerIn.field_71071_by.func_70441_a(itemstack)) playerIn.func_71019_a(itemstack, false);

        playerIn.func_71029_a(StatList.func_188057_b(this));
        return new ActionResult(EnumActionResult.SUCCESS, itemstack1);
    }
}
