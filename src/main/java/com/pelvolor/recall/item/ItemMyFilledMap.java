/*
 * Filled-map variant that shares the recall flow: right click goes to
 * RecallModule.onItemRightClick, getDestination resolves where a recall would lead, and the
 * tooltip shows distance and cost and warns about the first failing condition. The destination
 * comes from the stack's target sub-tag if present, otherwise from the first entry of its
 * Decorations list, otherwise from the map data's own fields. It is null when the map data is
 * missing or belongs to another dimension, and getWrongDestination gives a random point near the
 * player.
 */
package com.pelvolor.recall.item;

import com.pelvolor.recall.RecallModule;
import com.pelvolor.recall.enchantment.EnchantmentRecall;

import java.util.List;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemMap;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapData;

public class ItemMyFilledMap extends ItemMap {

	public ItemMyFilledMap() {
		super();
	}
	
    /**
     * Check whether the enchantment described by {@code enchantment} can be placed on this target.
     */
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment)
    {
        // Only the shared recall enchantment on the item Items.field_151098_aY is accepted.
        return enchantment == EnchantmentRecall.instance && stack.func_77973_b() == Items.field_151098_aY;
    }
    
    public boolean func_77616_k(ItemStack stack)
    {
        // Only single-item stacks of that item qualify.
        return stack.func_77973_b() == Items.field_151098_aY && stack.func_190916_E() == 1;
    }

    public int func_77619_b()
    {
        return 10;
    }

    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
    	return RecallModule.onItemRightClick(worldIn, playerIn, handIn);
    }

	public static BlockPos getDestination(World worldIn, ItemStack itemstackIn) {
		BlockPos position = null;

		if (worldIn == null)
			return null;
		// The map data is fetched through the shared Items.field_151098_aY item rather than
		// through this instance.
		MapData d = Items.field_151098_aY.func_77873_a(itemstackIn, worldIn);

		
		if (d == null || worldIn.field_73011_w == null) {
			System.err.println("@@@ ItemMyFilledMap.getCost: d=" + d + " worldIn.provider=" + worldIn.field_73011_w);
			return null;
		} 
		else if (d.field_76200_c != worldIn.field_73011_w.getDimension())  { 
			// A map whose data names a different dimension than the current world has no
			// destination, which the tooltip reports as the wrong dimension.
			return null;
		} 
		else {
			if (itemstackIn.func_77942_o()) {
    			// A stored target sub-tag takes priority over decorations and map data, and it is
    			// the only source that keeps a real height.
    			NBTTagCompound compound = itemstackIn.func_179543_a("GiacomosTarget");
    			if (compound != null) {
    				int px = compound.func_74762_e("x");
    				int py = compound.func_74762_e("y");
    				int pz = compound.func_74762_e("z");

    				position = new BlockPos(px, py, pz);
					return position;
    			} 
    			else if (itemstackIn.func_77978_p().func_150297_b("Decorations", 9)) {
    				// normal map
    				NBTTagList nbttaglist = itemstackIn.func_77978_p().func_150295_c("Decorations", 10);
    				int px, py, pz;
    				// Type 9 is an NBT list and 10 a compound; only the first decoration is used,
    				// its double x and z are truncated toward zero, and height is set to 0.
    				px = (int) nbttaglist.func_150305_b(0).func_74769_h("x");
    				py = 0;
    				pz = (int) nbttaglist.func_150305_b(0).func_74769_h("z");
    				position = new BlockPos(px, py, pz);
					return position;
    			}
    		} 
			// normal map
			int px, py, pz;
			// Reached when the stack has no tag or neither tag source matched; height is again 0.
			px = d.field_76201_a;
			py = 0;
			pz = d.field_76199_b;
			position = new BlockPos(px, py, pz);
		} 

		return position;
	}
	
	/**
	 * allows items to add custom lines of information to the mouseover description
	 */
	@Override
	public void func_77624_a(ItemStack itemstackIn, EntityPlayer playerIn, List<String> tooltip, boolean advanced)
    {
        super.func_77624_a(itemstackIn, playerIn, tooltip, advanced);

        // cost starts at 0 and is computed only in advanced mode, so outside that mode the last
        // warning below never appears.
        int cost = 0;
        float enchLevel = EnchantmentHelper.func_77506_a(EnchantmentRecall.instance, itemstackIn);
		if (enchLevel == 0.0f) // no enchantment, nothing to do
			return;

		BlockPos destination = ItemMyFilledMap.getDestination(playerIn.func_130014_f_(), itemstackIn);
		
		if (advanced && destination != null) {

	        double dx = destination.func_177958_n() - playerIn.field_70165_t;
	        double dz = destination.func_177952_p() - playerIn.field_70161_v;
	        double distance = Math.sqrt(dx * dx + dz * dz);

	        // Same formula as ItemMyCompass.getCost, base plus ceil(distance / (factor times
	        // level)); the early return guarantees a level above zero.
	        cost = (int) (RecallModule.base + Math.ceil(distance / (RecallModule.factor * enchLevel)));

			tooltip.add(TextFormatting.WHITE + "" + new TextComponentTranslation("teleport.distance.name").func_150260_c() + ": " 
				+ String.format("%.02f", distance) 
				+ " " + new TextComponentTranslation("teleport.distance.units").func_150260_c());
			tooltip.add(TextFormatting.WHITE + "" + new TextComponentTranslation("teleport.cost.name").func_150260_c() + ": " 
				+ cost
				+ " " + new TextComponentTranslation("teleport.cost.units").func_150260_c());
		}
        // Only the first failing check adds a red line; field_71068_ca below base is tested before
        // the dimension check.
        if (playerIn.field_71068_ca < RecallModule.base) {
    		tooltip.add(TextFormatting.RED + "" + new TextComponentTranslation("player.notEnoughExperience").func_150260_c());
        	return;
        }
        else if (destination == null) {
    		tooltip.add(TextFormatting.RED + "" + new TextComponentTranslation("map.wrong.dimension").func_150260_c());
        	return;
        }
        else if (playerIn.field_71068_ca < cost) {
    		tooltip.add(TextFormatting.RED + "" + new TextComponentTranslation("map.experience.low").func_150260_c());
        	return;
        }
    }



	/**
	 * @return a random destination within 100 blocks of the player on each axis
	 */
	public static BlockPos getWrongDestination(EntityPlayer playerIn) {
		World worldIn = playerIn.func_130014_f_(); 
		
		// Each axis, height included, shifts by -100 to +100 because nextInt(201) yields 0 to 200.
		int px = (int) (playerIn.field_70165_t - 100.0 + worldIn.field_73012_v.nextInt(201));
		int py = (int) (playerIn.field_70163_u - 100.0 + worldIn.field_73012_v.nextInt(201));
		int pz = (int) (playerIn.field_70161_v - 100.0 + worldIn.field_73012_v.nextInt(201));

		return new BlockPos(px, py, pz);
	}


}
