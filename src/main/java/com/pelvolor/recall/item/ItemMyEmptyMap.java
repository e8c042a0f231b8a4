/*
 * Empty-map item whose right click makes a new map at the player's x and z and tags it through
 * RecallModule with the player's position. It consumes one held item unless
 * field_71075_bZ.field_75098_d is set.
 */
package com.pelvolor.recall.item;

import com.pelvolor.recall.RecallModule;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemEmptyMap;
import net.minecraft.item.ItemMap;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class ItemMyEmptyMap extends ItemEmptyMap {

	public ItemMyEmptyMap() {
		super();
	}


    /**
     * Called when the equipped item is right clicked.
     */
	@Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
    {
        ItemStack itemstack = ItemMap.func_190906_a(worldIn, playerIn.field_70165_t, playerIn.field_70161_v, (byte)0, true, false);
        RecallModule.addGiacomosTarget(itemstack, playerIn.func_180425_c());
        ItemStack itemstack1 = playerIn.func_184586_b(handIn);

        if (!playerIn.field_71075_bZ.field_75098_d)
        {
            itemstack1.func_190918_g(1);
        }

        // When the held stack is used up, the new map takes its place in the hand. Otherwise the
        // map goes to the inventory or is dropped if that fails, and func_71029_a is called only
        // in this branch.
        if (itemstack1.func_190926_b())
        {
            return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, itemstack);
        }
        else
        {
            if (!playerIn.field_71071_by.func_70441_a(itemstack))
            {
                playerIn.func_71019_a(itemstack, false);
            }

            playerIn.func_71029_a(StatList.func_188057_b(this));
            return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, itemstack1);
        }
    }


}
