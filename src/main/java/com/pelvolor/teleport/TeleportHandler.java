/*
 * Teleports a player toward a destination read from a compass or filled map. The cost grows with
 * horizontal distance and shrinks with the item's enchantment level. The public teleport resolves
 * the target through getDestination. The private overload then prices the trip and shortens it
 * along the same direction when the player cannot pay, loads chunks, and climbs upward with
 * checkDestination and checkAir8 to pick a landing height. It hands that spot to teleportTo, which
 * posts a Forge EnderTeleportEvent before moving the player, and the cost is charged only after
 * teleportTo reports success.
 */
package com.pelvolor.teleport;

import com.pelvolor.teleport.enchantment.EnchantmentTeleport;
import com.pelvolor.teleport.item.ItemMyCompass;
import com.pelvolor.teleport.item.ItemMyFilledMap;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.monster.EntityEndermite;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemCompass;
import net.minecraft.item.ItemMap;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;

public class TeleportHandler {

	/**
	 * base and factor set cost = base + ceil(distance / (factor * level)); for example, 400 blocks
	 * at level 1 gives 5 + ceil(400 / 80) = 10.
	 */
	public static float base = 5.0F;
	public static float factor = 80.0F;
	public static long castingTime = 40L;
	
	public static final long TIME_COOLDOWN = 20;
	
	public static boolean teleportCreative(World worldIn, EntityPlayer playerIn, ItemStack itemstack) {
		return teleport(worldIn, playerIn, itemstack);
	}

	public static boolean canTeleport(EntityPlayer playerIn, ItemStack itemstack) {
		return true;
	}

	public static boolean teleportNormal(World worldIn, EntityPlayer playerIn, ItemStack itemstack) {
		// The cooldown of 50 on the stack's item is set only when the teleport succeeded, so
		// failed attempts can be retried at once.
		boolean ok = teleport(worldIn, playerIn, itemstack);
		if(ok) {
			playerIn.func_184811_cZ().func_185145_a(itemstack.func_77973_b(), 50);
		}
		return ok;
	}

	public static BlockPos getDestination(ItemStack itemstackIn, EntityPlayer playerIn) {
		World worldIn = playerIn.func_130014_f_();
		// When the compass or map helper yields null, a getWrongDestination fallback is used
		// instead, so null is returned only for other item types.
		if (itemstackIn.func_77973_b() instanceof ItemCompass) {
			BlockPos dest = ItemMyCompass.getDestination(worldIn, itemstackIn);
			if (dest == null) {
				dest = ItemMyCompass.getWrongDestination(playerIn);
			}
			return dest;
		}
		if (itemstackIn.func_77973_b() instanceof ItemMap) {
			BlockPos dest = ItemMyFilledMap.getDestination(worldIn, itemstackIn);
			if (dest == null) {
				dest = ItemMyFilledMap.getWrongDestination(playerIn);
			}
			return dest;
		}
		return null;
	}

	public static int getCost(EntityPlayer playerIn, BlockPos blockPosIn, ItemStack itemstackIn) {
		// Returns 0 when either argument is null; otherwise it uses the same formula as the
		// private teleport, with the level read from the stack.
		if (playerIn == null || blockPosIn == null) {
			return 0;
		}
		// Only x and z count, so a height difference adds nothing to the cost.
		double dx = blockPosIn.func_177958_n() - playerIn.field_70165_t;
		double dz = blockPosIn.func_177952_p() - playerIn.field_70161_v;
		double distance = Math.sqrt(dx * dx + dz * dz);

		float enchLevel = EnchantmentHelper.func_77506_a(EnchantmentTeleport.instance,
				itemstackIn);
		return (int) (TeleportHandler.base + Math.ceil(distance / (TeleportHandler.factor * enchLevel)));
	}

	public static boolean teleport(World worldIn, EntityPlayer playerIn, ItemStack itemstackIn) {
		int lvl = EnchantmentHelper.func_77506_a(EnchantmentTeleport.instance, itemstackIn);
		BlockPos dest = getDestination(itemstackIn, playerIn);
		if (dest != null) {
			return teleport(worldIn, playerIn, dest, lvl);
		}
		return false;
	}

	/**
	 * Teleport EntityPlayer towards the given position and return whether succeeded.
	 * If the player cannot pay the full cost, the destination is shortened.
	 */
	private static boolean teleport(World worldIn, EntityPlayer playerIn, BlockPos blockPosIn, int lvl) {
		double dx = blockPosIn.func_177958_n() - playerIn.field_70165_t;
		double dz = blockPosIn.func_177952_p() - playerIn.field_70161_v;
		double distance = Math.sqrt(dx * dx + dz * dz);
		int cost = (int) (TeleportHandler.base + Math.ceil(distance / (TeleportHandler.factor * lvl)));

		// A zero horizontal distance would make the unit vector divide by zero, so a target
		// straight above or below skips shortening.
		if (distance > 0.) {
			double ux = dx / distance;
			double uz = dz / distance;
			// When field_75098_d is unset and field_71068_ca is below cost, the player pays all of
			// field_71068_ca and reach becomes (field_71068_ca - base) * factor * lvl, floored at
			// 0. For example, 8 at level 1 reaches (8 - 5) * 80 = 240 blocks along the same
			// direction, keeping the target's y.
			if (!playerIn.field_71075_bZ.field_75098_d && playerIn.field_71068_ca < cost) {
				cost = playerIn.field_71068_ca;
				distance = Math.max(0, (playerIn.field_71068_ca - TeleportHandler.base) * TeleportHandler.factor * lvl);
				blockPosIn = new BlockPos(playerIn.field_70165_t + ux * distance, blockPosIn.func_177956_o(),
						playerIn.field_70161_v + uz * distance);
			}
		}

		int maxHeight = worldIn.func_72940_L() - 2;
		// Heights at or below 0, or at or above maxHeight, restart from func_181545_F before the
		// upward search.
		if (blockPosIn.func_177956_o() <= 0 || blockPosIn.func_177956_o() >= maxHeight) {
			blockPosIn = new BlockPos(blockPosIn.func_177958_n(), worldIn.func_181545_F(), blockPosIn.func_177952_p());
		}
		
		if(worldIn instanceof WorldServer) {
			// The 3x3 chunks around the target column (radius 1) are requested before the block
			// checks read them.
			TeleportHandler.initialWorldChunkLoad((WorldServer) worldIn, blockPosIn.func_177958_n(), blockPosIn.func_177952_p(), 1);
		}

		// The climb first looks for a spot checkDestination accepts: a clear 2x2x2 space over
		// solid ground. It then keeps rising while checkAir8 holds, stopping at each step with
		// chance 0.2; if the open space ends first, it steps back down one. The landing height is
		// therefore random within the open space above the first ground found.
		boolean yOK = false;
		BlockPos pos1 = new BlockPos(blockPosIn);
		boolean ok = false;
		while (pos1.func_177956_o() < maxHeight) {
			if (!yOK && checkDestination(worldIn, pos1) || yOK && checkAir8(worldIn, pos1)) {
				yOK = true;
				if (worldIn.field_73012_v.nextDouble() < 0.2) {
					ok = true;
					break;
				}
			} else {
				if (yOK) {
					pos1 = pos1.func_177977_b();
					ok = true;
					break;
				}
			}
			pos1 = pos1.func_177984_a();
		}
		
		// If the climb reaches maxHeight without settling, the clamped target is used unchecked.
		if(!ok) {
			pos1 = blockPosIn;
		}

		// Players that are not EntityPlayerMP get false and pay nothing. The cost is passed
		// negated to func_82242_a only after teleportTo succeeds, and only when field_75098_d is
		// unset.
		if (playerIn instanceof EntityPlayerMP && 
				teleportTo((EntityPlayerMP) playerIn, worldIn.field_73012_v, (WorldServer) worldIn, 
						pos1.func_177958_n(), pos1.func_177956_o(), pos1.func_177952_p())) {
			if (!playerIn.field_71075_bZ.field_75098_d) {
				playerIn.func_82242_a(-cost);
			}
			return true;
		}

		return false;
	}
	
	private static boolean teleportTo(EntityPlayerMP player, Random rand, WorldServer world, double posX, double posY, double posZ) {
		// Movement requires the connection check to pass, the player to be in this world and
		// func_70608_bn to be false. A cancelled event returns false before anything changes, and
		// the final position comes from the event's targets, which listeners may alter.
		if (player.field_71135_a.func_147362_b().func_150724_d() 
				&& player.field_70170_p == world && !player.func_70608_bn()) {
			EnderTeleportEvent event = new EnderTeleportEvent(player, posX, posY, posZ, 5.0F);
			if(MinecraftForge.EVENT_BUS.post(event)) {
				return false;
			}
			// A wider 5x5 chunk square (radius 2) is requested around the final spot.
			TeleportHandler.initialWorldChunkLoad(world, (int) posX, (int) posZ,
					2);

			  // With a 5% chance, and only when the doMobSpawning rule is on, an endermite is
			  // spawned at the player's position before the move, so it appears where the player
			  // left.
			  if (rand.nextFloat() < 0.05F && 
					  world.func_82736_K().func_82766_b("doMobSpawning"))
			  {
			    EntityEndermite entityendermite = new EntityEndermite(world);
			    entityendermite.func_175496_a(true);
			    entityendermite.func_70012_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, player.field_70125_A);
			    world.func_72838_d(entityendermite);
			  }

			  // Riding players are dismounted first so the move applies to the player alone.
			  if (player.func_184218_aH())
			  {
			    player.func_184210_p();
			  }
	
			  player.func_70634_a(event.getTargetX(), event.getTargetY(), event.getTargetZ());
			  world.func_184164_w().func_72685_d(player);

			// Unless func_184613_cA holds, field_70181_x is zeroed and field_70122_E set, so the
			// player lands without carrying over vertical motion.
			if (!player.func_184613_cA()) {
				player.field_70181_x = 0;
				player.field_70122_E = true;
			}

			// The world sound plays at the field_70169_q/field_70167_r/field_70166_s coordinates,
			// and two further sounds play on the player.
			world.func_184148_a(null, player.field_70169_q, player.field_70167_r, player.field_70166_s,
					SoundEvents.field_187791_eX,
					player.func_184176_by(), 1.0F, 1.0F);
			player.func_184185_a(SoundEvents.field_187791_eX, 1,
					1);
			player.func_184185_a(GiacomosTeleport.castingSoundEvent, 1, 2);
			return true;
		}
		return false;
	}

	/*
	 * @return is good ground
	 */
	private static boolean checkDestination(World worldIn, BlockPos blockPosIn) {
		// A spot passes when its 2x2x2 space is clear and at least one of the four blocks directly
		// beneath (x and z offsets -1..0) has a material for which func_76230_c holds.
		if (!checkAir8(worldIn, blockPosIn)) {
			return false;
		}

		boolean ok = false;
		for (int x = -1; x <= 0; ++x) {
			for (int z = -1; z <= 0; ++z) {
				BlockPos pos1 = blockPosIn.func_177982_a(x, -1, z);
				IBlockState state = worldIn.func_180495_p(pos1);
				if (state.func_185904_a().func_76230_c()) {
					ok = true;
					break;
				}
			}
		}

		return ok;
	}

	/**
	 * Checks that the 2x2x2 space at the position holds no liquid and no solid blocks.
	 */
	private static boolean checkAir8(World worldIn, BlockPos blockPosIn) {
		// The box spans x-1..x+1, y..y+2 and z-1..z+1, which is the same eight cells the loop
		// below tests, so liquid is rejected before any block is read.
		AxisAlignedBB box = new AxisAlignedBB(blockPosIn.func_177958_n() - 1, blockPosIn.func_177956_o(),
				blockPosIn.func_177952_p() - 1, blockPosIn.func_177958_n() + 1, blockPosIn.func_177956_o() + 2,
				blockPosIn.func_177952_p() + 1);
		if (worldIn.func_72953_d(box)) {
			return false;
		}

		// Offsets -1..0 in x and z make the given position the corner shared by four columns, two
		// blocks tall.
		for (int y = 0; y <= 1; ++y) {
			for (int x = -1; x <= 0; ++x) {
				for (int z = -1; z <= 0; ++z) {
					BlockPos pos1 = blockPosIn.func_177982_a(x, y, z);
					IBlockState state = worldIn.func_180495_p(pos1);
					if (state.func_185904_a().func_76230_c()) {
						return false;
					}
				}
			}
		}

		return true;
	}
	
	/**
	 * Runs the same cell test as checkAir8, without the liquid check.
	 */
	private static boolean checkPassable(World worldIn, BlockPos blockPosIn) {
		for (int y = 0; y <= 1; ++y) {
			for (int x = -1; x <= 0; ++x) {
				for (int z = -1; z <= 0; ++z) {
					BlockPos pos1 = blockPosIn.func_177982_a(x, y, z);
					IBlockState state = worldIn.func_180495_p(pos1);
					if (state.func_185904_a().func_76230_c()) {
						return false;
					}
				}
			}
		}

		return true;
	}

	private static void initialWorldChunkLoad(WorldServer worldserver, int posX, int posZ, int radius) {
		// Block coordinates become chunk coordinates with >> 4, which floors negatives (-1 gives
		// chunk -1). Every chunk in the (2 * radius + 1) square is then requested.
		for (int i = -radius; i <= radius; i++) {
			for (int j = -radius; j <= radius; j++) {
				worldserver.func_72863_F().func_186025_d((posX >> 4) + i, (posZ >> 4) + j);
			}
		}
	}
	
	public static void addGiacomosTarget(ItemStack itemStack, EntityPlayer playerIn) {
		// Stores the player's block position and dimension as the GiacomosTarget compound on the
		// stack; the dimension is cast to byte, so ids outside -128..127 wrap.
		BlockPos blockPos = playerIn.func_180425_c();
		NBTTagCompound nbttagcompound = itemStack.func_190925_c("GiacomosTarget");
		nbttagcompound.func_74780_a("x", blockPos.func_177958_n());
		nbttagcompound.func_74780_a("y", blockPos.func_177956_o());
		nbttagcompound.func_74780_a("z", blockPos.func_177952_p());
		nbttagcompound.func_74774_a("d", (byte) playerIn.field_70170_p.field_73011_w.getDimension());
		itemStack.func_77978_p().func_74782_a("GiacomosTarget", nbttagcompound);
	}
	

}
