// Plain stand-in for Forge's RenderSpecificHandEvent (Forge provides the real one): the stand-in renders nothing, so nothing posts it.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderSpecificHandEvent extends Event
{
}
