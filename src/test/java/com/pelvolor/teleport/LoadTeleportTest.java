/*
 * Loads the teleport mod into a temporary folder, then edits the config it wrote and runs preInit
 * again. This checks how values are read back, clamped and saved, and what the load registers. The
 * folder is an instance @Rule, so it is new for this test, and the load happens inside the test
 * rather than in a class setup.
 */
package com.pelvolor.teleport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pelvolor.teleport.enchantment.EnchantmentTeleport;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.init.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LoadTeleportTest
{
	@Rule
	public final TemporaryFolder configDir = new TemporaryFolder();

	@Test
	public void loadsWritesItsConfigAndReadsTheEditedValuesClamped() throws Exception
	{
		Loader.loadMod(GiacomosTeleport.class, configDir.getRoot());

		File config = new File(configDir.getRoot(), "giacomos_teleport.cfg");
		String written = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
		assertTrue(written.contains("I:base=5") && written.contains("I:factor=80") && written.contains("S:castingTime=1.5"));
		// castingTime 1.5 in the file becomes 30 ticks, and 2 later becomes 40, so each unit
		// counts as 20 ticks.
		assertEquals(30, TeleportHandler.castingTime);

		// base -3 is read as 0, and the file is rewritten with I:base=0, so preInit saves the
		// clamped value back.
		Files.write(config.toPath(), written.replace("I:base=5", "I:base=-3").replace("castingTime=1.5", "castingTime=2").getBytes(StandardCharsets.UTF_8));
		GiacomosTeleport.instance.preInit(new FMLPreInitializationEvent(config));
		assertEquals(0.0F, TeleportHandler.base, 0.0F);
		assertEquals(40, TeleportHandler.castingTime);
		assertTrue(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8).contains("I:base=0"));

		// The load leaves the Items fields pointing at the mod's items.
		assertSame(GiacomosTeleport.myCompass, Items.field_151111_aL);
		assertSame(GiacomosTeleport.myEmptyMap, Items.field_151148_bJ);
		assertSame(GiacomosTeleport.myFilledMap, Items.field_151098_aY);
		// The enchantment is registered as giacomos_teleport:giacomos_recall, and the casting
		// sound under MODID with the path casting_time.
		assertSame(EnchantmentTeleport.instance, Enchantment.field_185264_b.func_82594_a(new ResourceLocation("giacomos_teleport:giacomos_recall")));
		assertSame(GiacomosTeleport.castingSoundEvent, SoundEvent.REGISTRY.func_82594_a(new ResourceLocation(GiacomosTeleport.MODID, "casting_time")));
	}
}
