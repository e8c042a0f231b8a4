/*
 * Compass variant whose right click is handed to RecallModule.onItemRightClick, while its static
 * helpers work out where a recall leads and what it costs. getDestination returns a target stored
 * in the stack's NBT or, without one, the world's func_175694_M position, and returns null where
 * the dimension fails the func_76569_d check. getCost turns the horizontal distance to that point
 * and the recall enchantment level into a cost. The tooltip combines both and warns about the
 * first failing condition, and getWrongDestination picks a random nearby point instead.
 */
package com.pelvolor.recall.item;

import com.pelvolor.recall.RecallModule;
import com.pelvolor.recall.enchantment.EnchantmentRecall;

import java.util.List;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemCompass;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

public class ItemMyCompass extends ItemCompass {

	public ItemMyCompass() {
		super();
	}

    /**
     * Check whether the enchantment described by {@code enchantment} can be placed on this target.
     */
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment)
    {
        // Accepts only the shared recall enchantment, and only on the item Items.field_151111_aL.
        return enchantment == EnchantmentRecall.instance && stack.func_77973_b() == Items.field_151111_aL;
    }
    
    public boolean func_77616_k(ItemStack stack)
    {
        // Only a single-item stack of that item qualifies; a stack of two or more returns false.
        return stack.func_77973_b() == Items.field_151111_aL && stack.func_190916_E() == 1;
    }

    public int func_77619_b()
    {
        return 15;
    }

    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
    	return RecallModule.onItemRightClick(worldIn, playerIn, handIn);
    }

	public static BlockPos getDestination(World worldIn, ItemStack itemstackIn) {
		BlockPos position = null;

		if (worldIn == null || worldIn.field_73011_w == null)
			return null;
		
		if (!worldIn.field_73011_w.func_76569_d()) {
			// This compass doesn't work in this dimension (like in nether or end)
			return null;
		} 

		NBTTagCompound compound = itemstackIn.func_77978_p();
		
		// The stored X, Y and Z values are used only when the ID key is present; the casts drop
		// any fractional part.
		if (compound != null && compound.func_74764_b("giacomosbussolaID")) {
			int px = (int) compound.func_74760_g("giacomosbussolaX");
			int py = (int) compound.func_74760_g("giacomosbussolaY");
			int pz = (int) compound.func_74760_g("giacomosbussolaZ");
			position = new BlockPos(px, py, pz);
		} 
		else {
			// normal compass
			position = worldIn.func_175694_M();
		}
		
		return position;
	}

	
	
	
	public static int getCost(EntityPlayer playerIn, BlockPos blockPosIn, ItemStack itemstackIn) {
		// A missing player or destination gives a cost of 0 rather than an error.
		if (playerIn == null || blockPosIn == null)
			return 0;
		
        double dx = blockPosIn.func_177958_n() - playerIn.field_70165_t;
        double dz = blockPosIn.func_177952_p() - playerIn.field_70161_v;
        // Height is ignored and only the x and z differences count, so 30 east and 40 south is a
        // distance of 50.
        double distance = Math.sqrt(dx * dx + dz * dz);
        float enchLevel = EnchantmentHelper.func_77506_a(EnchantmentRecall.instance,itemstackIn);
        // base plus distance divided by factor times the enchantment level, rounded up. With
        // factor 10 and level 2, a distance of 45 adds ceil(2.25) = 3, and a higher level makes
        // the same trip cheaper.
        int cost = (int) (RecallModule.base + Math.ceil(distance / (RecallModule.factor * enchLevel)));
		return cost;
	}

	/**
     * allows items to add custom lines of information to the mouseover description
     */
    @Override
    public void func_77624_a(ItemStack itemstackIn, EntityPlayer playerIn, List<String> tooltip, boolean advanced)
    {
    	super.func_77624_a(itemstackIn, playerIn, tooltip, advanced);

        int cost;
		float enchLevel = EnchantmentHelper.func_77506_a(EnchantmentRecall.instance, itemstackIn);
		if (enchLevel == 0.0f) // no enchantment, nothing to do
			return;

		// The early return above means getCost is never reached here with a level of zero.
		BlockPos destination = ItemMyCompass.getDestination(playerIn.func_130014_f_(), itemstackIn);
		cost = getCost(playerIn, destination, itemstackIn);

		if (advanced && destination != null) {
	        double dx = destination.func_177958_n() - playerIn.field_70165_t;
	        double dz = destination.func_177952_p() - playerIn.field_70161_v;
	        double distance = Math.sqrt(dx * dx + dz * dz);

	        // Recomputes the same value getCost already returned for this destination, so the
	        // shown cost matches what the recall charges.
	        cost = (int) (RecallModule.base + Math.ceil(distance / (RecallModule.factor * enchLevel)));

			tooltip.add(TextFormatting.WHITE + "" + new TextComponentTranslation("teleport.distance.name").func_150260_c() + ": " 
				+ String.format("%.02f", distance) 
				+ " " + new TextComponentTranslation("teleport.distance.units").func_150260_c());
			tooltip.add(TextFormatting.WHITE + "" + new TextComponentTranslation("teleport.cost.name").func_150260_c() + ": " 
				+ cost
				+ " " + new TextComponentTranslation("teleport.cost.units").func_150260_c());
		}
        // Only the first failing check adds a line: field_71068_ca below base comes before a
        // missing destination, which comes before field_71068_ca below cost. cost is computed even
        // when advanced is false, so the last warning can appear without the distance lines.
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
		
		// nextInt(201) returns 0 to 200, so each axis, height included, moves by -100 to +100. The
		// int cast truncates toward zero, so x 10.5 with a roll of 0 becomes -89.
		int px = (int) (playerIn.field_70165_t - 100.0 + worldIn.field_73012_v.nextInt(201));
		int py = (int) (playerIn.field_70163_u - 100.0 + worldIn.field_73012_v.nextInt(201));
		int pz = (int) (playerIn.field_70161_v - 100.0 + worldIn.field_73012_v.nextInt(201));

		return new BlockPos(px, py, pz);
	}


}
