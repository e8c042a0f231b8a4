/*
 * Sets up the mod. During pre-initialization it reads the teleport base cost, cost factor and
 * casting time into TeleportHandler's static fields, then registers this instance and the teleport
 * enchantment on the Forge event bus. The registry handlers then add the replacement compass and
 * map items, the enchantment and two sounds. The sound fields stay null until the sound registry
 * event has run. The client tooltip handler uses the configured values and TeleportHandler to show
 * distance, experience cost and warnings on enchanted stacks.
 */
package com.pelvolor.teleport;

import com.pelvolor.teleport.enchantment.EnchantmentTeleport;
import com.pelvolor.teleport.item.ItemMyCompass;
import com.pelvolor.teleport.item.ItemMyEmptyMap;
import com.pelvolor.teleport.item.ItemMyFilledMap;

import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(
	modid = GiacomosTeleport.MODID,
	name = GiacomosTeleport.MODNAME,
	version = GiacomosTeleport.VERSION,
	acceptedMinecraftVersions = "[1.12.2]"
)
@Mod.EventBusSubscriber
public class GiacomosTeleport
{
	@Mod.Instance(GiacomosTeleport.MODID)
	public static GiacomosTeleport instance;

	public static final String MODID = "giacomos_teleport";
	public static final String MODNAME = "Giacomo's Teleport Mod";
	public static final String VERSION = "1.2.1";

	public static final Logger logger = LogManager.getLogger(GiacomosTeleport.MODID);
	public static final ParticlesHandler particlesHandler = new ParticlesHandler();
	/**
	 * Each replacement item copies the registry name and name key of the referenced vanilla Items
	 * entry, so it is registered under that vanilla item's name; only the compass is given a
	 * creative tab.
	 */
	public static final Item myCompass = new ItemMyCompass().setRegistryName(Items.field_151111_aL.getRegistryName()).func_77655_b(Items.field_151111_aL.func_77658_a()).func_77637_a(CreativeTabs.field_78026_f);
	public static final Item myEmptyMap = new ItemMyEmptyMap().setRegistryName(Items.field_151148_bJ.getRegistryName()).func_77655_b(Items.field_151148_bJ.func_77658_a());
	public static final Item myFilledMap = new ItemMyFilledMap().setRegistryName(Items.field_151098_aY.getRegistryName()).func_77655_b(Items.field_151098_aY.func_77658_a());
	public static SoundEvent castingSoundEvent;
	public static SoundEvent completedSoundEvent;

	Configuration configuration;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		// Every getInt/getFloat below returns the default shown when its key is absent from the
		// loaded file.
		configuration = new Configuration(event.getSuggestedConfigurationFile());
		configuration.load();

		final String c1 = "This is the base cost of a teleport. If you dont have at least base experience levels you cannot use the teleport";
		TeleportHandler.base = configuration.getInt ("base", "teleport", 5, 0, Integer.MAX_VALUE, c1);

		final String c2 = "This is the enchantment level factor in the formula: teleport_cost = base + distance / (factor * enchantment_level)";
		// A minimum of 1 keeps the divisor factor * enchantment level above zero whenever the
		// level is at least 1.
		TeleportHandler.factor = configuration.getInt ("factor", "teleport", 80, 1, Integer.MAX_VALUE, c2);

		// The long cast truncates: the default 1.5 s gives 30 ticks, while 0.33 s gives 6.6 and
		// becomes 6.
		final String c3 = "This is the casting time in seconds needed to teleport.";
		// Seconds from the config are converted to ticks (20 per second)
		TeleportHandler.castingTime = (long)(20 * configuration.getFloat ("castingTime", "teleport", 1.5f, 0, Float.MAX_VALUE, c3));

		// Saving after the reads writes any missing defaults and comments back to the file.
		configuration.save();

		// Registering this object rather than only the class is what lets the non-static
		// @SubscribeEvent methods below receive registry and tooltip events.
		MinecraftForge.EVENT_BUS.register(this);
		MinecraftForge.EVENT_BUS.register(EnchantmentTeleport.instance);
	}

	@SubscribeEvent
	public void onRegisterItem(final RegistryEvent.Register<Item> event)
	{
		event.getRegistry().register(myCompass);
		event.getRegistry().register(myEmptyMap);
		event.getRegistry().register(myFilledMap);
	}

	@SubscribeEvent
	public void onRegisterEnchant(final RegistryEvent.Register<Enchantment> event)
	{
		event.getRegistry().register(EnchantmentTeleport.instance);
	}

	@SubscribeEvent
	public void onRegisterSounds(final RegistryEvent.Register<SoundEvent> event)
	{
		// Each sound uses one ResourceLocation under this mod id as both its sound name and its
		// registry name.
		ResourceLocation soundID = new ResourceLocation(MODID, "casting_time");
		castingSoundEvent = new SoundEvent(soundID).setRegistryName(soundID);
		event.getRegistry().register(castingSoundEvent);

		soundID = new ResourceLocation(MODID, "completed");
		completedSoundEvent = new SoundEvent(soundID).setRegistryName(soundID);
		event.getRegistry().register(completedSoundEvent);
	}

	/**
	 * Client-only; stacks without the teleport enchantment return at once and get no extra lines.
	 */
	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public void onTooltip (final ItemTooltipEvent event)
	{
		final ItemStack itemstackIn = event.getItemStack();
		final float enchLevel = EnchantmentHelper.func_77506_a(EnchantmentTeleport.instance, itemstackIn);
		if (enchLevel == 0.0f) return;

		final EntityPlayer playerIn = event.getEntityPlayer();

		final BlockPos destination = TeleportHandler.getDestination (itemstackIn, playerIn);
		// This getCost value only survives when there is no destination; with a destination the
		// formula below replaces it.
		int cost = TeleportHandler.getCost (playerIn, destination, itemstackIn);

		final List<String> tooltip = event.getToolTip();
		if (destination != null)
		{
			final double dx = destination.func_177958_n() - playerIn.field_70165_t;
			final double dz = destination.func_177952_p() - playerIn.field_70161_v;
			// Only horizontal distance counts; the Y coordinate is ignored.
			final double distance = Math.sqrt (dx * dx + dz * dz);

			// With the defaults base 5 and factor 80, a distance of 400 at level 2 gives 400 / 160
			// = 2.5, which rounds up to 3, so the cost is 8.
			cost = (int)(TeleportHandler.base + Math.ceil (distance / (TeleportHandler.factor * enchLevel)));
			tooltip.add (TextFormatting.ITALIC + "" + TextFormatting.DARK_AQUA + "" +
						 new TextComponentTranslation ("teleport.distance.name").func_150260_c() + ": " + String.format ("%.02f", distance) + " " +
						 new TextComponentTranslation ("teleport.distance.units").func_150260_c());
			tooltip.add (TextFormatting.ITALIC + "" + TextFormatting.DARK_AQUA + "" +
						 new TextComponentTranslation ("teleport.cost.name").func_150260_c() + ": " + cost + " " +
						 new TextComponentTranslation ("teleport.cost.units").func_150260_c());
		}

		// The two experience warnings are exclusive: below base only the first shows; otherwise
		// the second shows when levels are under the cost, e.g. 7 levels against a cost of 8.
		if (playerIn.field_71068_ca < TeleportHandler.base)
		{
			tooltip.add(TextFormatting.RED + "" + new TextComponentTranslation("player.notEnoughExperience").func_150260_c());
		}
		else if (playerIn.field_71068_ca < cost)
		{
			tooltip.add(TextFormatting.RED + "" + new TextComponentTranslation("map.experience.low").func_150260_c());
		}

		// A null destination adds the wrong-dimension line after any experience warning.
		if (destination == null)
		{
			tooltip.add(TextFormatting.RED + "" + new TextComponentTranslation("map.wrong.dimension").func_150260_c());
		}
	}
}
