// Plain stand-in for Forge's IForgeRegistry (Forge provides the real one): what a RegistryEvent.Register hands its handlers.
package net.minecraftforge.registries;

public interface IForgeRegistry<V>
{
	void register(V value);
}
