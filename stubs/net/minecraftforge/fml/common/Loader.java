// Plain stand-in for Forge's mod loading (Forge provides the real one): constructs a @Mod class, sets its @Mod.Instance field,
// registers it if it is an @Mod.EventBusSubscriber, reads its en_us.lang, calls its preInit handlers, posts the registry events
// for items, enchantments and sound events, then calls its init handlers.
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.translation.LanguageMap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class Loader
{
	/** Loads the mod, with its configuration file config/<modid>.cfg under the folder given; returns its instance. */
	public static Object loadMod(Class<?> modClass, File configDir) throws ReflectiveOperationException
	{
		String modid = modClass.getAnnotation(Mod.class).modid();
		Object mod = modClass.getConstructor().newInstance();
		for (Field field : modClass.getFields())
		{
			if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, mod);
		}
		if (modClass.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(modClass);
		LanguageMap.loadMod(modid);

		callHandlers(mod, new FMLPreInitializationEvent(new File(configDir, modid + ".cfg")));
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Item.class, item -> Items.register(item.getRegistryName(), item)));
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Enchantment.class, GameRegistry::register));
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(SoundEvent.class, sound -> SoundEvent.REGISTRY.putObject(sound.getRegistryName(), sound)));
		callHandlers(mod, new FMLInitializationEvent());
		return mod;
	}

	private static void callHandlers(Object mod, Object event) throws ReflectiveOperationException
	{
		for (Method method : mod.getClass().getMethods())
		{
			// A handler with no parameter throws here; Forge logs it invalid and skips it.
			if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(mod, event);
		}
	}
}
