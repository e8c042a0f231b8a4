// Plain stand-in for Minecraft's WorldProvider (the game provides the real one): which dimension a world is.
package net.minecraft.world;

public class WorldProvider
{
	private final int dimension;
	private final boolean surfaceWorld;

	public WorldProvider(int dimension, boolean surfaceWorld)
	{
		this.dimension = dimension;
		this.surfaceWorld = surfaceWorld;
	}

	public int getDimension()
	{
		return dimension;
	}

	public boolean func_76569_d()
	{
		return surfaceWorld;
	}
}
