/*
 * Teleports a player toward the position stored on an enchanted compass or map and charges
 * experience levels for it. onItemRightClick does the level and enchantment checks, then the
 * stack-based teleport picks a destination from the item. The position-based teleport computes the
 * cost, shortens the jump when the player cannot afford it, and searches upward for a free
 * two-by-two column. teleportTo then loads chunks, posts EnderTeleportEvent, moves the player and
 * starts the particle countdown in GiacomosRecallMod.players. base and factor are static and set
 * from the configuration during pre-init.
 */
package com.pelvolor.recall;

import com.pelvolor.recall.enchantment.EnchantmentRecall;
import com.pelvolor.recall.item.ItemMyCompass;
import com.pelvolor.recall.item.ItemMyFilledMap;

import java.util.Map;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.monster.EntityEndermite;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemCompass;
import net.minecraft.item.ItemMap;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;

public class RecallModule
{
	public static float base = 5;
	public static float factor = 80;

    public static ActionResult<ItemStack> onItemRightClick(World worldIn, EntityPlayer playerIn, EnumHand handIn)
    {
    	boolean ok = false;
        ItemStack itemstack = playerIn.func_184586_b(handIn);
        // When field_75098_d is set, the level check, the enchantment check, the cooldown and the
        // charge are all skipped.
        if (!playerIn.field_71075_bZ.field_75098_d)
        {
    		int exp = playerIn.field_71068_ca;
    		// Only the base cost is checked here; the distance part is dealt with in the
    		// position-based teleport, which shortens the jump to what the player can pay.
    		if (exp < base) {
    			playerIn.func_146105_b(new TextComponentTranslation("player.notEnoughExperience"),true);
        		return new ActionResult(EnumActionResult.PASS, itemstack);
    		}
    		
    		Map<Enchantment,Integer> enchMap = EnchantmentHelper.func_82781_a(itemstack);
    		Integer lvl = enchMap.get(EnchantmentRecall.instance);
    		// A missing or zero Recall level makes the click PASS, so the item falls back to its
    		// normal use.
    		if (lvl == null || lvl == 0) {
        		return new ActionResult(EnumActionResult.PASS, itemstack);    			
    		}

            ok = teleport(worldIn, playerIn, itemstack);
            
            if (ok) {
            	// The 50 is handed to func_184811_cZ().func_185145_a only after a teleport
            	// succeeds, so a failed attempt can be retried at once.
            	playerIn.func_184811_cZ().func_185145_a(itemstack.func_77973_b(), 50);
            } 
        }
        else
        {
            teleport(worldIn, playerIn, itemstack);
        }

        // SUCCESS is returned even when teleport returned false.
        return new ActionResult(EnumActionResult.SUCCESS, itemstack);
    }

	public static boolean teleport(World worldIn, EntityPlayer playerIn, ItemStack itemstackIn) {
		
		// On the path without checks the level can be 0, which makes the divisor factor times lvl
		// zero in the cost formula.
		int lvl = EnchantmentHelper.func_77506_a(EnchantmentRecall.instance, itemstackIn);

		BlockPos dest;
        // Compass and map items each read their own stored destination; when none is found the
        // item's getWrongDestination supplies one, and any other item returns false without
        // teleporting.
        if (itemstackIn.func_77973_b() instanceof ItemCompass) {
        	
        	dest = ItemMyCompass.getDestination(worldIn, itemstackIn);
        	
        	if (dest == null)
        		dest = ItemMyCompass.getWrongDestination(playerIn);
    	    
        	return RecallModule.teleport(worldIn, playerIn, dest, lvl);
        }
        else if (itemstackIn.func_77973_b() instanceof ItemMap) {
        	
        	dest = ItemMyFilledMap.getDestination(worldIn, itemstackIn);
        	
        	if (dest == null)
        		dest = ItemMyFilledMap.getWrongDestination(playerIn);

        	return RecallModule.teleport(worldIn, playerIn, dest, lvl);
        }
        return false;
	}

	private static boolean teleport(World worldIn, EntityPlayer playerIn, BlockPos blockPosIn, int lvl)
	{
		double dx = blockPosIn.func_177958_n() - playerIn.field_70165_t;
		double dz = blockPosIn.func_177952_p() - playerIn.field_70161_v;
		// Only horizontal distance counts toward the cost; the height difference is ignored.
		double distance = Math.sqrt(dx*dx + dz*dz);
		// Example: base 5, factor 80, lvl 2 and 500 blocks give 500 / 160 = 3.125, rounded up to
		// 4, so the cost is 9.
		int cost = (int)(base + Math.ceil(distance / (factor * lvl)));
		if (distance > 0) {
			double ux = dx / distance;
			double uz = dz / distance;
	        if (!playerIn.field_71075_bZ.field_75098_d && playerIn.field_71068_ca < cost)
	        {
	        	// insufficient experience level we adjust teleport distance and change cost to 'enough xp to do the teleport'
	        	cost = playerIn.field_71068_ca;
	        	// Continuing the example with 7 levels: cost becomes 7 and distance (7 - 5) * 80 *
	        	// 2 = 320, so the target is moved 320 blocks along the same direction.
	        	distance = (playerIn.field_71068_ca - base) * factor * lvl;
	        	blockPosIn = new BlockPos(playerIn.field_70165_t + ux * distance, blockPosIn.func_177956_o(), playerIn.field_70161_v + uz * distance);
	        }
		}
		int maxHeight = worldIn.func_72940_L() - 2;
		// A height at or below 0, or within two of the world height, is replaced by
		// worldIn.func_181545_F() before the search.
		if (blockPosIn.func_177956_o() <= 0 || blockPosIn.func_177956_o() >= maxHeight)
			blockPosIn = new BlockPos(blockPosIn.func_177958_n(), worldIn.func_181545_F(), blockPosIn.func_177952_p());

		if (worldIn instanceof WorldServer) {
			// Loads the 3 by 3 chunks around the target so the block checks below read real
			// terrain.
			initialWorldChunkLoad((WorldServer)worldIn, blockPosIn.func_177958_n(), blockPosIn.func_177952_p(), 1);
		}

		// search upwards for a free spot, stopping at random or at the top of the free space
		boolean yOK = false;
		BlockPos pos1 = new BlockPos(blockPosIn);
		boolean ok = false;

		// The first spot passing checkDestination marks the floor; each passing spot from there up
		// has a 20% chance to be chosen, and the first failing spot after that steps back down one
		// and ends the search at the top of the free space.
		while (pos1.func_177956_o() < maxHeight) {
			if (
					(!yOK && checkDestination(worldIn, pos1)) || 
					( yOK && checkAir8(worldIn, pos1))) {
				yOK = true;
				if (worldIn.field_73012_v.nextDouble() < 0.2) {
					ok = true;
					break;
				}
			}
			else if (yOK) {
				pos1 = pos1.func_177977_b();
				ok = true;
				break;
			}
			pos1 = pos1.func_177984_a();
		}

		// If the search runs into maxHeight without choosing a spot, the unchecked start position
		// is used.
		if (!ok)
			pos1 = blockPosIn;
		boolean ret = false;
		
        if (playerIn instanceof EntityPlayerMP && teleportTo((EntityPlayerMP)playerIn, worldIn.field_73012_v, (WorldServer)worldIn, pos1.func_177958_n(), pos1.func_177956_o(), pos1.func_177952_p())) {
            if (!playerIn.field_71075_bZ.field_75098_d) {
            	// The cost, possibly reduced above, is charged only after teleportTo succeeds.
            	playerIn.func_71013_b(cost);
            }
            ret = true;
        }
		
		return ret;
	}

    private static boolean teleportTo(EntityPlayerMP player, Random rand, WorldServer world, double posX, double posY, double posZ)
    {
        // Teleports only when the connection check passes, the player is already in the given
        // world and func_70608_bn is false.
        if (player.field_71135_a.func_147362_b().func_150724_d() && player.field_70170_p == world && !player.func_70608_bn())
        {
            EnderTeleportEvent event = new EnderTeleportEvent(player, posX, posY, posZ, 5.0F);
            // post returns true when a listener cancels the event, in which case nothing moves and
            // false is returned.
            if (!MinecraftForge.EVENT_BUS.post(event))
            {
            	// make sure all necessary chunks are loaded at destination
            	initialWorldChunkLoad(world, (int)posX, (int)posZ, 2);
            	// Restarts the particle countdown that GiacomosRecallMod.onPlayerTick consumes.
            	GiacomosRecallMod.instance.players.put(player.func_70005_c_(), 10);
                if (rand.nextFloat() < 0.05F && world.func_82736_K().func_82766_b("doMobSpawning"))
                {
                    EntityEndermite entityendermite = new EntityEndermite(world);
                    entityendermite.func_175496_a(true);
                    entityendermite.func_70012_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, player.field_70125_A);
                    world.func_72838_d(entityendermite);
                }

                if (player.func_184218_aH())
                {
                    player.func_184210_p();
                }
                
                // The event's target is used instead of the arguments, so listeners can change
                // where the player lands.
                player.func_70634_a(event.getTargetX(), event.getTargetY(), event.getTargetZ());
                world.func_184164_w().func_72685_d(player);
                // if player is not gliding reset vertical motion and set 'on ground' to true, avoiding fall damage
                if (!player.func_184613_cA())
                {
                	player.field_70181_x = 0.0D;
                	player.field_70122_E = true;
                }
                
                // The first sound plays at the field_70169_q, field_70167_r and field_70166_s
                // coordinates, the second from the player at its new position.
                world.func_184148_a(null, player.field_70169_q, player.field_70167_r, player.field_70166_s, SoundEvents.field_187791_eX, player.func_184176_by(), 1.0F, 1.0F);
                player.func_184185_a(SoundEvents.field_187791_eX, 1.0F, 1.0F);
                return true;
            }
        }
        return false;
    }
	
    /**
     * A spot is valid when checkAir8 passes and at least one of the four blocks under the 2 by 2
     * footprint is solid.
     */
    private static boolean checkDestination(World world, BlockPos pos) {
		if (!checkAir8(world, pos)) 
			return false;
		
		// at least one of the 4 blocks below must be solid
		int ok = 0;
		for(int x = -1; x <= 0; ++x) {
			for(int z = -1; z <= 0; ++z) {
				BlockPos pos1 = pos.func_177982_a(x, -1, z);
				IBlockState state = world.func_180495_p(pos1);
				if (state.func_185904_a().func_76230_c()) {
					ok = 1;
					// The break leaves only the inner loop, but ok is already 1, so the result is
					// the same.
					break;
				}
			}
		}
		return ok == 1;
	}

	private static boolean checkAir8(World world, BlockPos pos)	{
		//	Check there is no liquid in the area
        if (world.func_72953_d(new AxisAlignedBB(
        		pos.func_177958_n() - 1, pos.func_177956_o(), pos.func_177952_p() - 1,
        		pos.func_177958_n() + 1, pos.func_177956_o() + 2, pos.func_177952_p() + 1))) {
        	return false;
        }

		// the 8 blocks from here up must not be solid
		for(int y = 0; y <= 1; ++y) {
			for(int x = -1; x <= 0; ++x) {
				for(int z = -1; z <= 0; ++z) {
					BlockPos pos1 = pos.func_177982_a(x, y, z);
					IBlockState state = world.func_180495_p(pos1);
					if (state.func_185904_a().func_76230_c()) {
						return false;
					}
				}
			}
		}

		return true;
	}

	/**
	 * Runs only the solid-block half of checkAir8, so liquid in the area does not fail it.
	 */
	private static boolean checkPassable(World world, BlockPos pos)	{
		// the 8 blocks from here up must not be solid
		for(int y = 0; y <= 1; ++y) {
			for(int x = -1; x <= 0; ++x) {
				for(int z = -1; z <= 0; ++z) {
					BlockPos pos1 = pos.func_177982_a(x, y, z);
					IBlockState state = world.func_180495_p(pos1);
					if (state.func_185904_a().func_76230_c()) {
						return false;
					}
				}
			}
		}
		return true;
	}

	private static void initialWorldChunkLoad(WorldServer worldserver, int posX, int posZ, int radius) {
	    for (int i = -radius; i <= radius; i++)
	    {
	        for (int j = -radius; j <= radius; j++)
	        {
	            // The shift by 4 turns block coordinates into chunk coordinates, rounding toward
	            // negative infinity, so x = -1 lands in chunk -1; the loops cover (2 * radius + 1)
	            // squared chunks.
	            worldserver.func_72863_F().func_186025_d((posX >> 4) + i, (posZ >> 4) + j);
	        }
	    }
	}
	
	public static void addGiacomosTarget(final ItemStack itemStack, final BlockPos blockPos) {
        // Stores the three block coordinates in the GiacomosTarget compound and writes that
        // compound back under the same key on the stack's tag from func_77978_p.
        NBTTagCompound nbttagcompound = itemStack.func_190925_c("GiacomosTarget");
        nbttagcompound.func_74780_a("x", blockPos.func_177958_n());
        nbttagcompound.func_74780_a("y", blockPos.func_177956_o());
        nbttagcompound.func_74780_a("z", blockPos.func_177952_p());
        itemStack.func_77978_p().func_74782_a("GiacomosTarget", nbttagcompound);
	}
	
}
