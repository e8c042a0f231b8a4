// Plain stand-in for Forge's Event (Forge provides the real one).
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Type;

public class Event
{
	private boolean canceled;

	public boolean isCanceled()
	{
		return canceled;
	}

	public void setCanceled(boolean cancel)
	{
		canceled = cancel;
	}

	/** For a generic event, the type a handler's parameter must name to receive it; null for the others. */
	public Type getGenericType()
	{
		return null;
	}
}
