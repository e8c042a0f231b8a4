package com.pelvolor.teleport.item;

import com.pelvolor.teleport.GiacomosTeleport;
import com.pelvolor.teleport.TeleportHandler;
import com.pelvolor.teleport.enchantment.EnchantmentTeleport;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemMap;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.PotionEffect;
import net.minecraft.stats.StatList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapData;

/**
 * A filled map that teleports its holder once it has been held in use for the full casting time.
 */
public class ItemMyFilledMap extends ItemMap
{
    /**
	 * Returns the length of time it takes to teleport.
	 * 
	 * @param stack - the map itemstack
	 */
	@Override
    public int func_77626_a(ItemStack stack)
    {
        return (int) TeleportHandler.castingTime;
    }
	
	/**
	 * Returns the ItemStack's use action (in this case, bow).
	 * 
	 * @param stack - the map itemstack
	 */
    @Override
	public EnumAction func_77661_b(ItemStack stack)
    {
        return EnumAction.BOW;
    }
    
   /**
    * Starts casting the teleport.
    * 
	* Outside of creative, the player needs enough experience levels and the
	* map needs the teleport enchantment.
	*/
	@Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
    {
        // Outside creative, only the flat base is compared with the player's levels; the
        // distance-based cost is not checked before casting. In creative an unenchanted map still
        // casts.
        ItemStack itemstack = playerIn.func_184586_b(handIn);
        
        /* The requirements are checked only when the player is NOT in creative */
        if (!playerIn.field_71075_bZ.field_75098_d)
        {
        	/* Checks if the player has enough experience levels to cast the spell */
        	if (playerIn.field_71068_ca < TeleportHandler.base) return new ActionResult(EnumActionResult.FAIL, itemstack);
        	
        	/* Does nothing if the map isn't enchanted with the teleport enchantment */
	        int enchLevel = EnchantmentHelper.func_77506_a(EnchantmentTeleport.instance, itemstack);
	        // This returns PASS rather than FAIL, so a missing enchantment reports the use as not
	        // handled, while too few levels report a failed use.
	        if(enchLevel == 0) return new ActionResult(EnumActionResult.PASS, itemstack);
        }
    	
    	/* Starts the cast time of the map */
        playerIn.func_184598_c(handIn);
        
        /* Adds the mining fatigue effect to the player */
        playerIn.func_70690_d(new PotionEffect(MobEffects.field_76431_k, 100, 0, true, true));
        
    	return new ActionResult(EnumActionResult.SUCCESS, itemstack);
    }

	@Override
	public void onUsingTick(ItemStack stack, EntityLivingBase player, int count)
	{
        /* Here the casting time phase starts */
		long usage = TeleportHandler.castingTime - count;
		// With a casting time of 40 and count 10, usage is 30 and percent is 0.75. That gives 5
		// particles and, on this even tick, a sound at volume 0.525 and pitch 1.45.
		float percent = (float)usage / TeleportHandler.castingTime;
		World world = player.field_70170_p;
		
        for (int i = 0; i < 6.0F * percent; i++) {
        	
        	/* Spawns particles around the player for as long as he's charging the map */
            world.func_175688_a(EnumParticleTypes.PORTAL, player.field_70165_t + (world.field_73012_v.nextDouble() - 0.5D) * player.field_70130_N, player.field_70163_u + world.field_73012_v.nextDouble() * player.field_70131_O, player.field_70161_v + (world.field_73012_v.nextDouble() - 0.5D) * player.field_70130_N, (world.field_73012_v.nextDouble() - 0.5D) * 2.0D, -world.field_73012_v.nextDouble(), (world.field_73012_v.nextDouble() - 0.5D) * 2.0D);
        }
        
        /* Plays the casting sound */
        if((usage & 1L) == 0L) {
            // The sound plays on even usage ticks only, growing louder and higher as percent
            // rises.
            world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, GiacomosTeleport.castingSoundEvent, player.func_184176_by(), 0.0F + 0.7F * percent, 0.1F + 1.8F * percent);
        }
	}
	
	/**
	 * Executed when the player finishes casting the map.
	 * 
	 * Teleports the player.
	 */
	@Override
	public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving)
    {
		/* Here the actual teleportation starts */
		
        if (entityLiving instanceof EntityPlayer)
        {
            EntityPlayer entityplayer = (EntityPlayer)entityLiving;
            World world = entityplayer.field_70170_p;
            
            /* Adds the item to the player's statistics */
            entityplayer.func_71029_a(StatList.func_188057_b(this));
            
            /* Teleports the player with the right behavior */
            if (!entityplayer.field_71075_bZ.field_75098_d)
            	TeleportHandler.teleportNormal(world, entityplayer, stack);
            else
            	TeleportHandler.teleportCreative(world, entityplayer, stack);
            
            /* Plays sounds after teleportation */
            world.func_184148_a(null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, GiacomosTeleport.completedSoundEvent, entityplayer.func_184176_by(), 0.7F, 1.9F);
            // Both sounds read the player's coordinates after the teleport call. This one goes
            // through worldIn with a pitch in [0.9, 1.0).
            worldIn.func_184148_a(null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, SoundEvents.field_187739_dZ, SoundCategory.PLAYERS, 0.5F, worldIn.field_73012_v.nextFloat() * 0.1F + 0.9F);
            GiacomosTeleport.particlesHandler.subscribePlayer(entityplayer, 20);
        }
		
        // The map is returned unchanged, so finishing a cast does not use it up here.
        return stack;
    }
	
	/**
	 * Returns True if the enchantment can be applied to the itemstack at the enchanting table.
	 * 
	 * Only the teleport enchantment is accepted.
	 */
    @Override
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment)
    {
        // Besides the enchantment check, the stack's item must be Items.field_151098_aY itself.
        return ((enchantment == EnchantmentTeleport.instance) && (stack.func_77973_b() == Items.field_151098_aY));
    }
    
    /**
     * Returns True if the item can be enchanted.
     */
    @Override
    public boolean func_77616_k(ItemStack stack)
    {
        // Only a single map can be enchanted; larger stacks are refused.
        return (stack.func_77973_b() == Items.field_151098_aY && stack.func_190916_E() == 1);
    }
    
    /**
     * Returns the itemEnchantability of this map.
     */
    @Override
    public int func_77619_b()
    {
        // This is lower than the compass's 15.
        return 10;
    }

    /**
     * Returns the current set destination, null (default) if an error has occurred.
     * If the map doesn't have the NBTTags, the center of the map is returned.
     */
    public static BlockPos getDestination(World worldIn, ItemStack itemstackIn)
    {
    	/* Checks if the world is valid */
    	if (worldIn == null) return null;
    	
    	/* Checks if the destination is in the current dimension */
        if (!isSameDimension(worldIn, itemstackIn)) return null;
    	
        /* Reads the map NBTTags and returns the position */
        if (itemstackIn.func_77942_o())
        {
        	/* Tries to read from the custom data first */
        	NBTTagCompound compound = itemstackIn.func_179543_a("GiacomosTarget");
        	// Unlike the compass, the target is kept as whole numbers under x, y and z inside
        	// GiacomosTarget.
        	if(compound != null)
        	{
        		int px = compound.func_74762_e("x");
        		int py = compound.func_74762_e("y");
        		int pz = compound.func_74762_e("z");
        		return new BlockPos(px, py, pz);
        	} else if(itemstackIn.func_77978_p().func_150297_b("Decorations", 9)) {
        		// Only the first decoration is used, and its x and z are truncated toward zero.
        		NBTTagList nbttaglist = itemstackIn.func_77978_p().func_150295_c("Decorations", 10);
                int px = (int)nbttaglist.func_150305_b(0).func_74769_h("x");
                // Decorations give no height here, so y is fixed at 0; the map-data fallback below
                // does the same.
                int py = 0;
                int pz = (int)nbttaglist.func_150305_b(0).func_74769_h("z");
        		return new BlockPos(px, py, pz);
        	}
        }
        
        /* Falls back to the center stored in the map data */
        MapData d = Items.field_151098_aY.func_77873_a(itemstackIn, worldIn);
        // Missing map data gives null, the same result as any other failure.
        if (d == null) return null;
        int px = d.field_76201_a;
        int py = 0;
        int pz = d.field_76199_b;
    	return new BlockPos(px, py, pz);
    }

    /**
     * Used to check if the destination is either inside the same dimension or if the map data has been incorrectly loaded.
     */
    public static boolean isSameDimension(World worldIn, ItemStack itemstackIn)
    {
    	// A null world is reported as the same dimension here, while getDestination returns null
    	// for it before calling this.
    	if (worldIn == null) return true;
    	if (worldIn.field_73011_w == null) return true;
        
        if (itemstackIn != null && itemstackIn.func_77942_o())
        {
        	/* Reads from the custom tag first */
        	NBTTagCompound compound = itemstackIn.func_179543_a("GiacomosTarget");
        	// The "d" entry in GiacomosTarget takes precedence; a tag without it falls through to
        	// the map data's dimension.
        	if(compound != null && compound.func_74764_b("d")) {
        		return (compound.func_74771_c("d") == worldIn.field_73011_w.getDimension());
        	}
        }
        
        /* If the existing map doesn't have data (ex. loaded from chest) - there's no way to make an error */
        MapData d = Items.field_151098_aY.func_77873_a(itemstackIn, worldIn);
        // A map with neither a stored dimension nor map data counts as the same dimension.
        // getDestination then returns null at its own MapData check, so no destination results.
        if (d == null) return true;
        
        return (d.field_76200_c == worldIn.field_73011_w.getDimension());
    }
    
    public static BlockPos getWrongDestination(EntityPlayer playerIn)
    {
        final World worldIn = playerIn.func_130014_f_();
    	
    	/* Returns a random position within 100 blocks from the player on each axis */
    	final int px = (int) (playerIn.field_70165_t - 100.0D + worldIn.field_73012_v.nextInt(201));
    	// Each axis moves from -100 to +100 inclusive, and y is not clamped to the world's height
    	// range.
    	final int py = (int) (playerIn.field_70163_u - 100.0D + worldIn.field_73012_v.nextInt(201));
    	final int pz = (int) (playerIn.field_70161_v - 100.0D + worldIn.field_73012_v.nextInt(201));
    	
    	return new BlockPos(px, py, pz);
    }
}
