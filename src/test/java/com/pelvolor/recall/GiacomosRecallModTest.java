/*
 * Tests of the recall mod's items, with a fresh server world for each test. Each test builds
 * players through Fixtures.player and gives them maps from Fixtures.map (target at 0, 64, 0) or
 * enchanted compasses. It then right-clicks and checks where the player ends up, the levels left,
 * the cooldown and any messages. The mod is loaded once for the class in @BeforeClass, with its
 * config written to a class-wide temporary folder, and every test reads the items and
 * EnchantmentRecall.instance that this load sets up. The recall happens inside the right-click
 * itself, so the only test that ticks a player does so to count client particles.
 */
package com.pelvolor.recall;

import static com.pelvolor.Fixtures.HAND;
import static com.pelvolor.Fixtures.assertTableEnchantsTheCompassAndASingleMapByPower;
import static com.pelvolor.Fixtures.player;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pelvolor.Fixtures;
import com.pelvolor.recall.enchantment.EnchantmentRecall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.util.EnumActionResult;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GiacomosRecallModTest
{
	/**
	 * The folder lasts for the whole class, so the config the loader writes in load() stays in
	 * place for every test.
	 */
	@ClassRule
	public static final TemporaryFolder configDir = new TemporaryFolder();

	/**
	 * This is an instance field and JUnit builds a new instance for each test method, so every
	 * test starts with its own empty world and particle list.
	 */
	private final WorldServer world = new WorldServer(new WorldProvider(0, true), 63);

	@BeforeClass
	public static void load() throws Exception
	{
		// This must run before any test reads GiacomosRecallMod's items or
		// EnchantmentRecall.instance, which the tests use as already registered.
		Loader.loadMod(GiacomosRecallMod.class, configDir.getRoot());
	}

	/**
	 * Level 0 leaves the map with no enchantment at all, because Fixtures.enchant skips levels
	 * below 1.
	 */
	private static ItemStack map(World world, int level)
	{
		return Fixtures.map(world, EnchantmentRecall.instance, level);
	}

	private static ItemStack enchant(ItemStack stack, int level)
	{
		return Fixtures.enchant(stack, EnchantmentRecall.instance, level);
	}

	/**
	 * Fills the 3 by 3 grid slot by slot from the arguments: slot i takes grid[i], an Item becomes
	 * a one-item stack, a stack goes in as given, and null leaves the slot empty. A shorter list
	 * leaves the remaining slots empty, so craft(map, blank) fills only slots 0 and 1.
	 */
	private ItemStack craft(Object... grid)
	{
		InventoryCrafting inv = new InventoryCrafting(3, 3);
		for (int i = 0; i < grid.length; ++i)
		{
			if (grid[i] instanceof Item) inv.setInventorySlotContents(i, new ItemStack((Item) grid[i]));
			else if (grid[i] != null) inv.setInventorySlotContents(i, (ItemStack) grid[i]);
		}
		return CraftingManager.craft(inv, world);
	}

	@Test
	public void recipesMakeTheModItemsAndCopyMapsWithoutTheirEnchantment()
	{
		Item p = Items.field_151121_aF;
		Item i = Items.field_151042_j;
		// Eight p around the compass item make the mod's empty map, and a cross of i around
		// field_151137_ax makes the mod's compass; only the result's item is compared.
		assertSame(GiacomosRecallMod.myEmptyMap, craft(p, p, p, p, Items.field_151111_aL, p, p, p, p).func_77973_b());
		assertSame(GiacomosRecallMod.myCompass, craft(null, i, null, i, Items.field_151137_ax, i, null, i, null).func_77973_b());

		ItemStack map = map(world, 3);
		// A level-3 map plus one empty map gives two copies that share its metadata and keep the
		// target tag (y 64) but carry no enchantment.
		ItemStack copies = craft(map, Items.field_151148_bJ);
		assertEquals(2, copies.func_190916_E());
		assertEquals(map.getMetadata(), copies.getMetadata());
		assertEquals(64, copies.func_179543_a("GiacomosTarget").func_74762_e("y"));
		assertTrue(EnchantmentHelper.func_82781_a(copies).isEmpty());

		// Eight p around the map give a map whose data has scale 1, still with the target but
		// without the enchantment.
		ItemStack extended = craft(p, p, p, p, map, p, p, p, p);
		assertEquals(1, Items.field_151098_aY.func_77873_a(extended, world).scale);
		assertEquals(64, extended.func_179543_a("GiacomosTarget").func_74762_e("y"));
		assertTrue(EnchantmentHelper.func_82781_a(extended).isEmpty());
		// The source map still has level 3 after both crafts, so crafting did not strip the input
		// stack.
		assertEquals(3, EnchantmentHelper.func_77506_a(EnchantmentRecall.instance, map));

		// A map beside a single p matches no recipe, so the result is the empty stack.
		assertTrue(craft(map, p).func_190926_b());
	}

	@Test
	public void blankMapBecomesRecallMap()
	{
		EntityPlayer player = player(world, "Steve", 5, -7, 0, new ItemStack(Items.field_151148_bJ, 2));
		player.processRightClick(HAND);
		// One of the two blanks is used and one stays in hand, so the new map goes into the
		// inventory, where slot 0 is expected to hold it with the player's x and z as its target.
		assertEquals(1, player.func_184586_b(HAND).func_190916_E());
		ItemStack map = player.field_71071_by.mainInventory[0];
		assertSame(GiacomosRecallMod.myFilledMap, map.func_77973_b());
		assertEquals(5, map.func_179543_a("GiacomosTarget").func_74762_e("x"));
		assertEquals(-7, map.func_179543_a("GiacomosTarget").func_74762_e("z"));

		// The second click uses up the last blank, and the filled map then takes its place in the
		// hand.
		player.processRightClick(HAND);
		assertSame(GiacomosRecallMod.myFilledMap, player.func_184586_b(HAND).func_77973_b());

		// In creative mode the hand still holds the empty map after the click.
		player.field_71075_bZ.field_75098_d = true;
		player.func_184611_a(HAND, new ItemStack(Items.field_151148_bJ));
		player.processRightClick(HAND);
		assertSame(Items.field_151148_bJ, player.func_184586_b(HAND).func_77973_b());
	}

	@Test
	public void recallTakesThePlayerToTheTargetAtOnceForItsCost()
	{
		ItemStack map = map(world, 2);
		EntityPlayer player = player(world, "Steve", 400, 0, 20, map);
		// The player is 400 blocks from the target with 20 levels. The click itself returns
		// SUCCESS and moves the player, without any ticks. Going from 20 to 12 levels means this
		// level-2 recall over 400 blocks costs 8, the same figure the tooltip test expects. The
		// map's item then has a 50-tick cooldown, and chunk (-2, 2) is loaded.
		assertEquals(EnumActionResult.SUCCESS, player.processRightClick(HAND));
		assertEquals(0.0, player.field_70165_t, 0.0);
		assertEquals(0.0, player.field_70161_v, 0.0);
		assertEquals(12, player.field_71068_ca);
		assertEquals(50, player.func_184811_cZ().getTicksLeft(map.func_77973_b()));
		assertTrue(world.func_72863_F().isChunkLoaded(-2, 2));

		// A compass that carries the enchantment but no target tag sends the player to the world
		// spawn instead.
		player = player(world, "Alex", 400, 0, 20, enchant(new ItemStack(Items.field_151111_aL), 2));
		player.processRightClick(HAND);
		assertEquals(world.func_175694_M().func_177958_n(), player.field_70165_t, 0.0);
	}

	@Test
	public void underBaseAMessageAndWithoutEnchantmentNothing()
	{
		// With 4 levels, below the default base of 5, nothing moves and the player gets a status
		// message.
		EntityPlayer player = player(world, "Steve", 400, 0, 4, map(world, 2));
		player.processRightClick(HAND);
		assertEquals("Not enough experience to recall", player.statusMessages.get(0).func_150260_c());

		// An unenchanted map does nothing on a right-click: the player keeps the same place and
		// all 20 levels, and gets no message.
		player = player(world, "Steve", 400, 0, 20, map(world, 0));
		player.processRightClick(HAND);
		assertEquals(400.0, player.field_70165_t, 0.0);
		assertEquals(20, player.field_71068_ca);
		assertTrue(player.statusMessages.isEmpty());
	}

	@Test
	public void creativeRecallsWithoutEnchantmentOrCost()
	{
		// In creative mode even an unenchanted map with 0 levels reaches the target, and the click
		// sets no cooldown on myFilledMap.
		EntityPlayer player = player(world, "Steve", 400, 0, 0, map(world, 0));
		player.field_71075_bZ.field_75098_d = true;
		player.processRightClick(HAND);
		assertEquals(0.0, player.field_70165_t, 0.0);
		assertEquals(0, player.func_184811_cZ().getTicksLeft(GiacomosRecallMod.myFilledMap));
	}

	@Test
	public void mapFromAnotherDimensionOrCompassInTheNetherGoesNearby()
	{
		ItemStack map = map(world, 5);
		// Sets field_76200_c of the map data to -1, the first argument the nether provider below
		// is built with. The player then lands within 100 blocks of its own (1000, 1000) rather
		// than at the map's target.
		Items.field_151098_aY.func_77873_a(map, world).field_76200_c = -1;
		EntityPlayer player = player(world, "Steve", 1000, 1000, 30, map);
		player.processRightClick(HAND);
		assertTrue(Math.abs(player.field_70165_t - 1000) <= 100 && Math.abs(player.field_70161_v - 1000) <= 100);

		WorldServer nether = new WorldServer(new WorldProvider(-1, false), 63);
		player = player(nether, "Steve", 1000, 1000, 30, enchant(new ItemStack(Items.field_151111_aL), 5));
		player.processRightClick(HAND);
		assertTrue(Math.abs(player.field_70165_t - 1000) <= 100 && Math.abs(player.field_70161_v - 1000) <= 100);
	}

	@Test
	public void tooFewLevelsCutTheJumpShortForAllLevels()
	{
		// A level-1 map, 6 levels and 400 blocks to go: the player ends at 320, 80 blocks toward
		// the target, with all 6 levels spent, instead of being refused as with 4 levels.
		EntityPlayer player = player(world, "Steve", 400, 0, 6, map(world, 1));
		player.processRightClick(HAND);
		assertEquals(320.0, player.field_70165_t, 0.0);
		assertEquals(0, player.field_71068_ca);
	}

	@Test
	public void particlesFadeOnTheClientPlayerOfTheSameName()
	{
		// This world is not a WorldServer, and its player shares the name "Herobrine" with the
		// server player who recalls. Particles are expected only in this world, so the client
		// player is matched by name rather than by object.
		World client = new World(new WorldProvider(0, true), 63);
		EntityPlayer onClient = player(client, "Herobrine", 400, 0, 20, ItemStack.EMPTY);
		player(world, "Herobrine", 400, 0, 20, map(world, 2)).processRightClick(HAND);
		List<Integer> counts = new ArrayList<>();
		// The particle list is cleared before each tick, so every count is that tick's alone: 9
		// down to 0, one fewer per tick, while the server world gets none.
		for (int tick = 0; tick < 10; ++tick)
		{
			client.particles.clear();
			onClient.func_70071_h_();
			counts.add(client.particles.size());
		}
		assertEquals(Arrays.asList(9, 8, 7, 6, 5, 4, 3, 2, 1, 0), counts);
		assertTrue(world.particles.isEmpty());
	}

	@Test
	public void advancedTooltipShowsDistanceCostAndWarnings()
	{
		// The advanced tooltip (second argument true) for a level-2 map 400 blocks away with 20
		// levels has three lines: the name, the distance to two decimals, and a cost of 8 levels.
		ItemStack map = map(world, 2);
		EntityPlayer player = player(world, "Steve", 400, 0, 20, map);
		List<String> tooltip = map.getTooltip(player, true);
		assertEquals("Map", tooltip.get(0));
		assertTrue(tooltip.get(1).endsWith("Distance: 400.00 blocks"));
		assertTrue(tooltip.get(2).endsWith("Cost: 8 levels"));
		assertEquals(3, tooltip.size());

		// At 7 levels, between the base of 5 and the cost of 8, a fourth line warns that the
		// recall falls short. At 4 levels, under the base, the line says the recall cannot happen.
		// An unenchanted map shows only its name.
		player.field_71068_ca = 7;
		assertTrue(map.getTooltip(player, true).get(3).endsWith("Experience too low: the recall falls short"));
		player.field_71068_ca = 4;
		assertTrue(map.getTooltip(player, true).get(3).endsWith("Not enough experience to recall"));
		assertEquals(1, map(world, 0).getTooltip(player, true).size());
	}

	@Test
	public void tableEnchantsTheCompassAndASingleMapByPower()
	{
		// Checking registration first means a failure here points at registration rather than at
		// the table levels that the shared assertion checks.
		assertTrue(EnchantmentRecall.isRegistered());
		assertTableEnchantsTheCompassAndASingleMapByPower(world, EnchantmentRecall.instance);
	}
}
