// Plain stand-in for Minecraft's ActionResult (the game provides the real one): what a use answers, and the stack it leaves.
package net.minecraft.util;

public class ActionResult<T>
{
	private final EnumActionResult type;
	private final T result;

	public ActionResult(EnumActionResult type, T result)
	{
		this.type = type;
		this.result = result;
	}

	public EnumActionResult getType()
	{
		return type;
	}

	public T getResult()
	{
		return result;
	}
}
