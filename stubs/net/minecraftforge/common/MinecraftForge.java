// Plain stand-in for Forge's MinecraftForge (Forge provides the real one): the bus the game's events go through.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge
{
	public static final EventBus EVENT_BUS = new EventBus();
}
