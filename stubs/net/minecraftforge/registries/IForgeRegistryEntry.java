// Plain stand-in for Forge's IForgeRegistryEntry (Forge provides the real one): a thing registered by its name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V>
{
	ResourceLocation getRegistryName();

	class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T>
	{
		private ResourceLocation registryName;

		@SuppressWarnings("unchecked")
		public final T setRegistryName(ResourceLocation name)
		{
			registryName = name;
			return (T) this;
		}

		public final T setRegistryName(String modid, String name)
		{
			return setRegistryName(new ResourceLocation(modid, name));
		}

		@Override
		public final ResourceLocation getRegistryName()
		{
			return registryName;
		}
	}
}
