package com.pelvolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/** What the tests of both mods set up in the stand-in game. */
public class Fixtures
{
	/**
	 * Every helper acts on the main hand, so the tests only ever hold items there.
	 */
	public static final EnumHand HAND = EnumHand.MAIN_HAND;

	/** A survival player at (x, 64, z) with the levels given and that stack in hand; on a server world, an EntityPlayerMP. */
	public static EntityPlayer player(World world, String name, int x, int z, int levels, ItemStack held)
	{
		// A server world gets an EntityPlayerMP, which is the player type the server side would
		// hold.
		EntityPlayer player = world instanceof WorldServer ? new EntityPlayerMP((WorldServer) world, name) : new EntityPlayer(world, name);
		// Y 64 stands just on the ground, which these worlds build up to Y 63.
		player.func_70012_b(x, 64, z, 0.0F, 0.0F);
		player.field_71068_ca = levels;
		player.func_184611_a(HAND, held);
		return player;
	}

	/** The map a player makes of (0, 64, 0) in that world with a blank map, with the enchantment at that level (none at 0). */
	public static ItemStack map(World world, Enchantment enchantment, int level)
	{
		EntityPlayer maker = player(world, "Maker", 0, 0, 0, new ItemStack(Items.field_151148_bJ));
		// With one blank map in hand, the right-click swaps it for the filled map made at the
		// maker's spot, which the next line reads back.
		maker.processRightClick(HAND);
		return enchant(maker.func_184586_b(HAND), enchantment, level);
	}

	public static ItemStack enchant(ItemStack stack, Enchantment enchantment, int level)
	{
		// A level of 0 or less leaves the stack as it is, so "none at 0" means no enchantment
		// entry at all.
		if (level > 0) EnchantmentHelper.func_82782_a(Collections.singletonMap(enchantment, level), stack);
		return stack;
	}

	/** The table gives the enchantment at levels 1 to 5 by power to the compass and to a single filled map, and to nothing else. */
	public static void assertTableEnchantsTheCompassAndASingleMapByPower(World world, Enchantment enchantment)
	{
		// Level n is expected at power 1 + 10·(n - 1), so level 3 at 21 and level 5 at 41.
		int[] powers = { 1, 11, 21, 31, 41 };
		for (int level = 1; level <= 5; ++level)
		{
			ItemStack compass = new ItemStack(Items.field_151111_aL);
			assertEquals(Collections.singletonMap(enchantment, level), EnchantmentHelper.getEnchantingTableEnchantments(compass, powers[level - 1]));
		}
		// Power 30 lies between 21 and 31, so a single filled map gets level 3.
		assertEquals(3, (int) EnchantmentHelper.getEnchantingTableEnchantments(map(world, enchantment, 0), 30).get(enchantment));

		ItemStack twoMaps = map(world, enchantment, 0);
		twoMaps.setCount(2);
		// A blank map, a stack of two filled maps and an unrelated item must all get nothing.
		for (ItemStack refused : new ItemStack[] { new ItemStack(Items.field_151148_bJ), twoMaps, new ItemStack(Items.field_151121_aF) })
		{
			assertTrue(EnchantmentHelper.getEnchantingTableEnchantments(refused, 30).isEmpty());
		}
	}
}
