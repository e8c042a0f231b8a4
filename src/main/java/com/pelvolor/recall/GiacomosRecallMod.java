/*
 * Sets up the mod: it builds the replacement compass and map items and swaps them in for the
 * vanilla ones at item registration. During pre-init it reads the teleport cost settings into
 * RecallModule, and during init it registers the map recipes and two shaped crafting recipes. The
 * players map is the one piece of state shared with RecallModule: teleportTo writes a countdown of
 * 10 into it, and onPlayerTick counts it down while spawning portal particles around that player.
 */
package com.pelvolor.recall;

import com.pelvolor.recall.enchantment.EnchantmentRecall;
import com.pelvolor.recall.item.ItemMyCompass;
import com.pelvolor.recall.item.ItemMyEmptyMap;
import com.pelvolor.recall.item.ItemMyFilledMap;
import com.pelvolor.teleport.item.crafting.RecipesMyMapCloning;
import com.pelvolor.teleport.item.crafting.RecipesMyMapExtending;

import java.util.HashMap;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.ExistingSubstitutionException;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.oredict.RecipeSorter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = GiacomosRecallMod.MODID, name = GiacomosRecallMod.MODNAME, version = GiacomosRecallMod.VERSION, acceptedMinecraftVersions = "[1.11.2]")
public class GiacomosRecallMod
{
	
    @Mod.Instance (GiacomosRecallMod.MODID)
    public static GiacomosRecallMod instance;
	
    public static final Logger logger = LogManager.getLogger(GiacomosRecallMod.MODID);

    /**
     * MODID is a compile-time constant, so the logger and item fields above and below can use it
     * regardless of declaration order.
     */
    public static final String MODID = "giacomos_recall";
    public static final String MODNAME = "Giacomo's recall Mod";
    public static final String VERSION = "1.0.2";

    /**
     * All three items are built once when the class loads and reused by the substitution aliases
     * and the recipes; only myCompass is also given a creative tab through func_77637_a.
     */
    public static final Item myCompass = new ItemMyCompass()
    		            					.setRegistryName(MODID, "my_compass")
    		            					.func_77655_b("my_compass")
    		            					.func_77637_a(CreativeTabs.field_78026_f);
    public static final Item myEmptyMap = new ItemMyEmptyMap()
		            .setRegistryName(MODID, "my_empty_map")
		            .func_77655_b("my_empty_map");
    public static final Item myFilledMap = new ItemMyFilledMap()
		            .setRegistryName(MODID, "my_filled_map")
		            .func_77655_b("my_filled_map");

    /**
     * Kept after preInit only as the holder of the loaded settings; nothing else in this class
     * reads it again.
     */
    Configuration configuration;

    public GiacomosRecallMod()
    {
        // Without this registration onRegisterItem and onPlayerTick, which are instance methods,
        // would never receive events.
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(EnchantmentRecall.instance);
    }
        
    @SubscribeEvent
    public void onRegisterItem(final RegistryEvent.Register<Item> event)
    {
		// The three aliases share one try block, so if the first throws
		// ExistingSubstitutionException the later ones are skipped; the exception is only printed
		// and loading goes on.
		try {
			GameRegistry.addSubstitutionAlias("minecraft:compass", GameRegistry.Type.ITEM, myCompass);
			GameRegistry.addSubstitutionAlias("minecraft:map", GameRegistry.Type.ITEM, myEmptyMap);
			GameRegistry.addSubstitutionAlias("minecraft:filled_map", GameRegistry.Type.ITEM, myFilledMap);
		} catch (ExistingSubstitutionException e) {
			e.printStackTrace();
		}

    }
    
    /**
     * Particle countdown per player, keyed by the string from func_70005_c_, the same key
     * RecallModule.teleportTo writes with a value of 10.
     */
    HashMap<String,Integer> players = new HashMap<String,Integer>();

    @SubscribeEvent
    public void onPlayerTick(final TickEvent.PlayerTickEvent e)
    {
    	// Limiting the work to the END phase makes the countdown drop by one per player tick
    	// rather than twice.
    	if (e.phase == TickEvent.Phase.END) {
    		
    		if (!e.player.field_70170_p.field_72995_K)
    			return;

				final EntityPlayer player = e.player;
				final World world = player.field_70170_p;
				Integer counter = players.get(player.func_70005_c_());
				if (counter != null) {
					// Trace from 10: the stored value goes 9, 8, … 1 and each tick spawns that
					// many particles, 45 in all over nine ticks; once the decrement reaches 0
					// nothing is stored and no more particles appear.
					if (--counter > 0) {
						players.put(player.func_70005_c_(), counter);
						// Each particle starts within half of field_70130_N of the player
						// horizontally and within field_70131_O above its feet, with horizontal
						// speed from -1 to 1 and a downward speed from 0 to 1.
						for(int i = 0; i < counter; ++i)
							world.func_175688_a(
								EnumParticleTypes.PORTAL,
								player.field_70165_t + (world.field_73012_v.nextDouble() - 0.5D) * player.field_70130_N,
								player.field_70163_u + world.field_73012_v.nextDouble() * player.field_70131_O,
								player.field_70161_v + (world.field_73012_v.nextDouble() - 0.5D) * player.field_70130_N,
								(world.field_73012_v.nextDouble() - 0.5D) * 2.0D,
								-world.field_73012_v.nextDouble(),
								(world.field_73012_v.nextDouble() - 0.5D) * 2.0D);
						}
    		}
    	}
    }

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		// Reading the settings in pre-init puts them in RecallModule before any item can be used.
		configuration = new Configuration(event.getSuggestedConfigurationFile());
		configuration.load();
		
		String comment =
			"This is the base cost of a teleport. If you dont have at least base experience levels you cannot use the teleport";
		// getInt clamps the value to the given range, here 0 up to Integer.MAX_VALUE with a
		// default of 5, and the int is widened into the float field.
		RecallModule.base = configuration.getInt(
				"base", "teleport", 5, 0, Integer.MAX_VALUE, comment);

		String comment2 =
			"This is the enchantment level factor in the formula: teleport_cost = base + distance / (factor * enchantment_level)";
		// The lower bound of 1 keeps factor from being zero, which matters because the cost
		// formula divides by factor times the enchantment level.
		RecallModule.factor = configuration.getInt(
				"factor", "teleport", 80, 1, Integer.MAX_VALUE, comment2);

		// Saving writes the values just read, including any defaults, back to the configuration
		// file.
		configuration.save();		
	}

    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
		// Both custom recipe classes get a sorter entry placing them after vanilla shaped and
		// before vanilla shapeless recipes, before instances are added below.
		RecipeSorter.register(MODID + ":mapextending", RecipesMyMapExtending.class, RecipeSorter.Category.SHAPED, "after:minecraft:shaped before:minecraft:shapeless");
		RecipeSorter.register(MODID + ":mapcloning", RecipesMyMapCloning.class, RecipeSorter.Category.SHAPELESS, "after:minecraft:shaped before:minecraft:shapeless");
		GameRegistry.addRecipe(new RecipesMyMapExtending());
		GameRegistry.addRecipe(new RecipesMyMapCloning());
		// The empty map needs eight of field_151121_aF surrounding one field_151111_aL; the
		// compass below uses four field_151042_j in a plus shape around field_151137_ax.
		GameRegistry.addShapedRecipe(new ItemStack(myEmptyMap), "ppp", "pbp", "ppp", 'b', Items.field_151111_aL, 'p', Items.field_151121_aF);
		GameRegistry.addShapedRecipe(new ItemStack(myCompass), " i ", "iri", " i ", 'r', Items.field_151137_ax, 'i', Items.field_151042_j);
	}

}
