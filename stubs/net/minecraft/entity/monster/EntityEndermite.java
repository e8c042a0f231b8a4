// Plain stand-in for Minecraft's EntityEndermite (the game provides the real one).
package net.minecraft.entity.monster;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityEndermite extends Entity
{
	private boolean playerSpawned;

	public EntityEndermite(World worldIn)
	{
		super(worldIn);
	}

	public void func_175496_a(boolean spawnedByPlayer)
	{
		playerSpawned = spawnedByPlayer;
	}
}
