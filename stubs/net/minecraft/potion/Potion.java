// Plain stand-in for Minecraft's Potion (the game provides the real one): a kind of effect.
package net.minecraft.potion;

public class Potion
{
	private final String name;

	public Potion(String name)
	{
		this.name = name;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
