// Plain stand-in for Forge's RegistryEvent (Forge provides the real one): Register<T> reaches only the handlers that take Register<T>.
package net.minecraftforge.event;

import java.lang.reflect.Type;

import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.registries.IForgeRegistry;

public class RegistryEvent extends Event
{
	public static class Register<T> extends RegistryEvent
	{
		private final Class<T> type;
		private final IForgeRegistry<T> registry;

		public Register(Class<T> type, IForgeRegistry<T> registry)
		{
			this.type = type;
			this.registry = registry;
		}

		public IForgeRegistry<T> getRegistry()
		{
			return registry;
		}

		@Override
		public Type getGenericType()
		{
			return type;
		}
	}
}
