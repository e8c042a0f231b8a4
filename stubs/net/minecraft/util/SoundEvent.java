// Plain stand-in for Minecraft's SoundEvent (the game provides the real one): a sound, kept by name in REGISTRY.
package net.minecraft.util;

import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class SoundEvent extends IForgeRegistryEntry.Impl<SoundEvent>
{
	public static final RegistryNamespaced<ResourceLocation, SoundEvent> REGISTRY = new RegistryNamespaced<>();

	/** The stand-in plays no sound: the name a sound is played by is not kept. */
	public SoundEvent(ResourceLocation soundName)
	{
	}
}
