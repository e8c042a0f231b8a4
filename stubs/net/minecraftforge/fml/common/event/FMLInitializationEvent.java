// Plain stand-in for Forge's FMLInitializationEvent (Forge provides the real one).
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent
{
}
