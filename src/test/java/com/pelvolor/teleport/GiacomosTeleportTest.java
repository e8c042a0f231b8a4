/*
 * Tests of the teleport mod, where a right-click starts a cast that ends only after the player has
 * been ticked through the casting time, unlike the recall mod's jump during the click. cast()
 * drives that loop and returns how long it took. The tests then check position, levels left,
 * cooldown, sounds, particles and the shared particlesHandler. The mod is loaded once for the
 * class into a class-wide temporary folder, and each test gets a fresh world from the instance
 * field. Handlers registered on MinecraftForge.EVENT_BUS are unregistered within the same test,
 * because the bus is static and outlives it.
 */
package com.pelvolor.teleport;

import static com.pelvolor.Fixtures.HAND;
import static com.pelvolor.Fixtures.assertTableEnchantsTheCompassAndASingleMapByPower;
import static com.pelvolor.Fixtures.player;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pelvolor.Fixtures;
import com.pelvolor.teleport.enchantment.EnchantmentTeleport;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemCompass;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GiacomosTeleportTest
{
	@ClassRule
	public static final TemporaryFolder configDir = new TemporaryFolder();

	/**
	 * A new world for each test method, so blocks placed by landingAvoidsWaterAndSolidBlocks and
	 * dropped entities don't reach other tests.
	 */
	private final WorldServer world = new WorldServer(new WorldProvider(0, true), 63);

	@BeforeClass
	public static void load() throws Exception
	{
		// This must run before the tests read GiacomosTeleport's items, sounds or
		// EnchantmentTeleport.instance.
		Loader.loadMod(GiacomosTeleport.class, configDir.getRoot());
	}

	/**
	 * Level 0 leaves the map unenchanted, because Fixtures.enchant skips levels below 1.
	 */
	private static ItemStack map(World world, int level)
	{
		return Fixtures.map(world, EnchantmentTeleport.instance, level);
	}

	private static ItemStack enchant(ItemStack stack, int level)
	{
		return Fixtures.enchant(stack, EnchantmentTeleport.instance, level);
	}

	/** Right-clicks, then ticks until the cast ends; the ticks it took. */
	private static int cast(EntityPlayer player)
	{
		// If the click starts no cast, isHandActive is false at once and the count is 0. Otherwise
		// it counts one tick per pass until the hand is released, which is 30 with the default
		// castingTime of 1.5.
		player.processRightClick(HAND);
		int ticks = 0;
		for (; player.isHandActive(); ++ticks) player.func_70071_h_();
		return ticks;
	}

	@Test
	public void blankMapBecomesTeleportMap()
	{
		EntityPlayer player = player(world, "Steve", 5, -7, 0, new ItemStack(Items.field_151148_bJ, 2));
		// Unlike the recall test, this one also checks that turning the blank into a map returns
		// SUCCESS.
		assertEquals(EnumActionResult.SUCCESS, player.processRightClick(HAND));
		assertEquals(1, player.func_184586_b(HAND).func_190916_E());
		ItemStack map = player.field_71071_by.mainInventory[0];
		assertSame(GiacomosTeleport.myFilledMap, map.func_77973_b());
		assertEquals(5, map.func_179543_a("GiacomosTarget").func_74762_e("x"));
		assertEquals(64, map.func_179543_a("GiacomosTarget").func_74762_e("y"));
		assertEquals(-7, map.func_179543_a("GiacomosTarget").func_74762_e("z"));
		// The tag records the player's x 5, y 64 and z -7, and d holds 0, the same number as the
		// first argument of this world's provider.
		assertEquals(0, map.func_179543_a("GiacomosTarget").func_74771_c("d"));

		// The second click uses up the last blank, and the filled map takes its place in the hand.
		player.processRightClick(HAND);
		assertSame(GiacomosTeleport.myFilledMap, player.func_184586_b(HAND).func_77973_b());
	}

	@Test
	public void blankMapInCreativeAndWithAFullInventory()
	{
		EntityPlayer player = player(world, "Steve", 0, 0, 0, new ItemStack(Items.field_151148_bJ, 2));
		player.field_71075_bZ.field_75098_d = true;
		player.processRightClick(HAND);
		// In creative mode both blanks are still in hand after the click.
		assertEquals(2, player.func_184586_b(HAND).func_190916_E());

		player.field_71075_bZ.field_75098_d = false;
		// Every main inventory slot holds p, so the new map cannot be stored there. It is dropped
		// into the world instead, and because the world is new it is entity 0.
		Arrays.fill(player.field_71071_by.mainInventory, new ItemStack(Items.field_151121_aF));
		player.processRightClick(HAND);
		assertEquals(1, player.func_184586_b(HAND).func_190916_E());
		EntityItem dropped = (EntityItem) world.entities.get(0);
		assertSame(GiacomosTeleport.myFilledMap, dropped.item.func_77973_b());
	}

	@Test
	public void castTeleportsToTheMapTargetForItsCost()
	{
		ItemStack map = map(world, 2);
		EntityPlayer player = player(world, "Steve", 400, 0, 20, map);
		// A fixed seed makes the random parts of the cast repeat the same way on every run.
		world.field_73012_v.setSeed(3);

		assertEquals(EnumAction.BOW, map.func_77973_b().func_77661_b(map));
		// The map is used like a bow, and a cast at the default castingTime of 1.5 lasts 30 ticks.
		assertEquals(30, cast(player));
		// After the cast the player carries the MobEffects.field_76431_k effect for 100 ticks.
		assertEquals(100, player.activePotions.get(MobEffects.field_76431_k).duration);
		assertEquals(0.0, player.field_70165_t, 0.0);
		assertEquals(0.0, player.field_70161_v, 0.0);
		// The player lands on the target's x and z at height 64 or more. Going from 20 to 12
		// levels is the same cost of 8 as the tooltip test shows. The test also expects a 50-tick
		// cooldown, chunk (-2, 2) loaded, and the item's use stat counted once.
		assertTrue(player.field_70163_u >= 64);
		assertEquals(12, player.field_71068_ca);
		assertEquals(50, player.func_184811_cZ().getTicksLeft(map.func_77973_b()));
		assertTrue(world.func_72863_F().isChunkLoaded(-2, 2));
		assertEquals(1, (int) player.stats.get(StatList.func_188057_b(map.func_77973_b())));
		// every other tick of the cast, and once more at the teleport
		assertEquals(15 + 1, Collections.frequency(world.sounds, GiacomosTeleport.castingSoundEvent));
		assertTrue(world.sounds.contains(GiacomosTeleport.completedSoundEvent));
		assertTrue(world.particles.size() > 30);

		// Right after the cast, with the 50-tick cooldown running, a click returns PASS and starts
		// no new cast.
		assertEquals(EnumActionResult.PASS, player.processRightClick(HAND));
		assertFalse(player.isHandActive());
	}

	@Test
	public void compassWithoutTargetGoesToTheWorldSpawn()
	{
		// An enchanted compass without a target tag casts toward the world spawn's x and z.
		EntityPlayer player = player(world, "Steve", 400, 0, 20, enchant(new ItemStack(Items.field_151111_aL), 2));
		cast(player);
		assertEquals(world.func_175694_M().func_177958_n(), player.field_70165_t, 0.0);
		assertEquals(world.func_175694_M().func_177952_p(), player.field_70161_v, 0.0);
		assertEquals(12, player.field_71068_ca);
	}

	@Test
	public void failsUnderBaseAndPassesWithoutTheEnchantment()
	{
		EntityPlayer player = player(world, "Steve", 400, 0, 4, map(world, 2));
		// With 4 levels, under the default base of 5, the click fails at once and no cast starts;
		// an unenchanted map passes, with no cast and no movement.
		assertEquals(EnumActionResult.FAIL, player.processRightClick(HAND));
		assertFalse(player.isHandActive());

		player = player(world, "Steve", 400, 0, 20, map(world, 0));
		assertEquals(EnumActionResult.PASS, player.processRightClick(HAND));
		assertFalse(player.isHandActive());
		assertEquals(400.0, player.field_70165_t, 0.0);
	}

	@Test
	public void creativeCastsWithoutEnchantmentOrCost()
	{
		// In creative mode an unenchanted map with 0 levels still reaches the target, with no
		// levels taken and no cooldown on myFilledMap.
		EntityPlayer player = player(world, "Steve", 400, 0, 0, map(world, 0));
		player.field_71075_bZ.field_75098_d = true;
		cast(player);
		assertEquals(0.0, player.field_70165_t, 0.0);
		assertEquals(0, player.field_71068_ca);
		assertEquals(0, player.func_184811_cZ().getTicksLeft(GiacomosTeleport.myFilledMap));
	}

	@Test
	public void mapFromAnotherDimensionOrCompassInTheNetherGoesNearby()
	{
		WorldServer nether = new WorldServer(new WorldProvider(-1, false), 63);
		// Both a level-5 map made in this class's overworld and a level-5 compass, used in the
		// world built with provider -1, land within 100 blocks of (1000, 1000). Both also take
		// some levels, which the recall test does not check.
		for (ItemStack stack : new ItemStack[] { map(world, 5), enchant(new ItemStack(Items.field_151111_aL), 5) })
		{
			EntityPlayer player = player(nether, "Steve", 1000, 1000, 30, stack);
			cast(player);
			assertTrue(Math.abs(player.field_70165_t - 1000) <= 100 && Math.abs(player.field_70161_v - 1000) <= 100);
			assertTrue(player.field_71068_ca < 30);
		}
	}

	@Test
	public void tooFewLevelsCutTheJumpShortForAllLevels()
	{
		// Level 1 with 6 levels at 400 blocks: the player ends at 320, 80 blocks toward the
		// target, with every level spent.
		EntityPlayer player = player(world, "Steve", 400, 0, 6, map(world, 1));
		cast(player);
		assertEquals(320.0, player.field_70165_t, 0.0);
		assertEquals(0, player.field_71068_ca);

		// levels lost during the cast leave fewer than the base: the jump shrinks to nothing, never away from the target
		player = player(world, "Steve", 400, 0, 20, map(world, 2));
		player.processRightClick(HAND);
		// The cast starts with 20 levels, and the level count drops to 2 after the click but
		// before the first tick, so the only check that can refuse it is the one made when the
		// cast completes.
		player.field_71068_ca = 2;
		while (player.isHandActive()) player.func_70071_h_();
		assertEquals(400.0, player.field_70165_t, 0.0);
	}

	@Test
	public void eventHandlerCastsAPlainCompassAndKeepsTheServerCastWhenTheClientFinishesFirst()
	{
		// With MyEventHandler registered, a compass built from a fresh ItemCompass, not the mod's
		// substituted item, casts like the mod's own: 30 ticks, the target reached, 8 levels
		// spent.
		MinecraftForge.EVENT_BUS.register(MyEventHandler.instance);
		EntityPlayer player = player(world, "Steve", 400, 0, 20, enchant(new ItemStack(new ItemCompass()), 2));
		assertEquals(30, cast(player));
		assertEquals(0.0, player.field_70165_t, 0.0);
		assertEquals(12, player.field_71068_ca);

		// in single-player one key stands for the player on both sides, and the client may finish first
		World client = new World(new WorldProvider(0, true), 63);
		// Alex clicks in the client world, then the same player object is moved to the server
		// world and clicks again, so both sides hold a cast for one player. Back in the client
		// world, ticking runs only the client's cast to its end.
		player = player(client, "Alex", 400, 0, 20, enchant(new ItemStack(new ItemCompass()), 2));
		player.processRightClick(HAND);
		player.field_70170_p = world;
		player.processRightClick(HAND);
		player.field_70170_p = client;
		while (player.isHandActive()) player.func_70071_h_();
		// The handler is unregistered and the client particle subscription dropped so that later
		// tests start clear. With the player back in the server world, the handler must still hold
		// the server cast, which the client finishing first must not have removed.
		MinecraftForge.EVENT_BUS.unregister(MyEventHandler.instance);
		GiacomosTeleport.particlesHandler.unsubscribePlayer(player);
		player.field_70170_p = world;
		assertTrue(MyEventHandler.instance.isSubscribed(player));
	}

	@Test
	public void landingAvoidsWaterAndSolidBlocks()
	{
		// Rock fills (0, 64, 0) and (0, 65, 0) at the target, and water fills (-1, 64, -1) and
		// (-1, 65, -1). Across ten seeds of the world random, every landing is at x 0 and height
		// 66 or more, above both rock blocks.
		world.setBlock(new BlockPos(0, 64, 0), Material.ROCK);
		world.setBlock(new BlockPos(0, 65, 0), Material.ROCK);
		world.setBlock(new BlockPos(-1, 64, -1), Material.WATER);
		world.setBlock(new BlockPos(-1, 65, -1), Material.WATER);
		for (long seed = 0; seed < 10; ++seed)
		{
			world.field_73012_v.setSeed(seed);
			EntityPlayer player = player(world, "Steve", 100, 0, 30, map(world, 5));
			cast(player);
			assertEquals(0.0, player.field_70165_t, 0.0);
			assertTrue(player.field_70163_u >= 66);
		}
	}

	/**
	 * Registered on the event bus, this cancels every EnderTeleportEvent posted while it is
	 * registered.
	 */
	public static class CancelTeleports
	{
		@SubscribeEvent
		public void onEnderTeleport(EnderTeleportEvent event)
		{
			event.setCanceled(true);
		}
	}

	@Test
	public void cancelledEnderTeleportEventMeansNoTeleportAndNoCost()
	{
		// With the canceller in place the cast still runs to its end, but the player stays at 400
		// with all 20 levels and no cooldown. Cost and cooldown therefore depend on the event
		// going through.
		CancelTeleports canceller = new CancelTeleports();
		MinecraftForge.EVENT_BUS.register(canceller);
		EntityPlayer player = player(world, "Steve", 400, 0, 20, map(world, 2));
		cast(player);
		MinecraftForge.EVENT_BUS.unregister(canceller);
		assertEquals(400.0, player.field_70165_t, 0.0);
		assertEquals(20, player.field_71068_ca);
		assertEquals(0, player.func_184811_cZ().getTicksLeft(GiacomosTeleport.myFilledMap));
	}

	@Test
	public void particlesFadeOnTheClientAfterTheCast()
	{
		World client = new World(new WorldProvider(0, true), 63);
		EntityPlayer player = player(client, "Steve", 400, 0, 20, map(client, 2));
		// After a client-side cast, particlesHandler holds the player. Each of the next 19 ticks
		// shows at least 1 particle and never more than the tick before. The handler is then
		// empty, and one more tick shows none.
		cast(player);
		assertTrue(GiacomosTeleport.particlesHandler.players.containsKey(player));
		int last = Integer.MAX_VALUE;
		for (int tick = 1; tick < 20; ++tick)
		{
			client.particles.clear();
			player.func_70071_h_();
			assertTrue(client.particles.size() >= 1 && client.particles.size() <= last);
			last = client.particles.size();
		}
		assertTrue(GiacomosTeleport.particlesHandler.players.isEmpty());
		client.particles.clear();
		player.func_70071_h_();
		assertTrue(client.particles.isEmpty());

		EntityPlayer onServer = player(world, "Steve", 400, 0, 20, map(world, 2));
		// A cast in the server world never adds its player to particlesHandler.
		cast(onServer);
		assertTrue(GiacomosTeleport.particlesHandler.players.isEmpty());
	}

	@Test
	public void tooltipShowsDistanceCostAndWarnings()
	{
		ItemStack map = map(world, 2);
		EntityPlayer player = player(world, "Steve", 400, 0, 20, map);
		// Unlike the recall mod, the plain tooltip (false) already shows the distance and a cost
		// of 8 for a level-2 map 400 blocks away.
		List<String> tooltip = map.getTooltip(player, false);
		assertEquals("Map", tooltip.get(0));
		assertTrue(tooltip.get(1).endsWith("Distance: 400.00 blocks"));
		assertTrue(tooltip.get(2).endsWith("Cost: 8 levels"));
		assertEquals(3, tooltip.size());

		// At 7 levels, between the base and the cost, the tooltip warns that the teleport falls
		// short; at 4, under the base, it says no teleport is possible. An unenchanted map shows
		// only its name.
		player.field_71068_ca = 7;
		assertTrue(map.getTooltip(player, false).get(3).endsWith("Experience too low: the teleport falls short"));
		player.field_71068_ca = 4;
		assertTrue(map.getTooltip(player, false).get(3).endsWith("Not enough experience to teleport"));
		assertEquals(1, map(world, 0).getTooltip(player, false).size());
	}

	@Test
	public void tableEnchantsTheCompassAndASingleMapByPower()
	{
		// The shared check expects levels 1 to 5 on the compass at powers 1, 11, 21, 31 and 41,
		// level 3 on a single map at power 30, and nothing for a blank, for two maps or for p.
		assertTableEnchantsTheCompassAndASingleMapByPower(world, EnchantmentTeleport.instance);
	}
}
