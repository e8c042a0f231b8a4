/*
 * Checks what loading the recall mod leaves behind: the config file with its defaults, the values
 * read back after that file is edited, and the item substitutions. The mod is loaded once in
 * @BeforeClass into a class-wide temporary folder, and both tests rely on that load having run.
 */
package com.pelvolor.recall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.init.Items;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ExistingSubstitutionException;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LoadRecallTest
{
	@ClassRule
	public static final TemporaryFolder configDir = new TemporaryFolder();

	@BeforeClass
	public static void load() throws Exception
	{
		Loader.loadMod(GiacomosRecallMod.class, configDir.getRoot());
	}

	@Test
	public void loadsWritesItsConfigAndReadsTheEditedValuesClamped() throws Exception
	{
		File config = new File(configDir.getRoot(), "giacomos_recall.cfg");
		String written = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
		// The first load writes the defaults base 5 and factor 80.
		assertTrue(written.contains("I:base=5") && written.contains("I:factor=80"));

		// After the file is rewritten, preInit runs again on it: base 9 is taken as it is, while
		// factor 0 is read back as 1.
		Files.write(config.toPath(), written.replace("I:base=5", "I:base=9").replace("I:factor=80", "I:factor=0").getBytes(StandardCharsets.UTF_8));
		GiacomosRecallMod.instance.preInit(new FMLPreInitializationEvent(config));
		assertEquals(9.0F, RecallModule.base, 0.0F);
		assertEquals(1.0F, RecallModule.factor, 0.0F);

		// After loading, the item fields in Items hold the mod's compass, empty map and filled
		// map.
		assertSame(GiacomosRecallMod.myCompass, Items.field_151111_aL);
		assertSame(GiacomosRecallMod.myEmptyMap, Items.field_151148_bJ);
		assertSame(GiacomosRecallMod.myFilledMap, Items.field_151098_aY);
	}

	@Test(expected = ExistingSubstitutionException.class)
	public void aSecondSubstitutionOfTheSameNameThrows() throws Exception
	{
		// The load in @BeforeClass already substituted "minecraft:compass", so a second alias for
		// that name must throw.
		GameRegistry.addSubstitutionAlias("minecraft:compass", GameRegistry.Type.ITEM, GiacomosRecallMod.myCompass);
	}
}
