// Plain stand-in for Minecraft's PlayerChunkMap (the game provides the real one): keeps a moving player's chunk loaded.
package net.minecraft.server.management;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;

public class PlayerChunkMap
{
	private final WorldServer world;

	public PlayerChunkMap(WorldServer world)
	{
		this.world = world;
	}

	public void func_72685_d(EntityPlayerMP player)
	{
		world.func_72863_F().func_186025_d((int) Math.floor(player.field_70165_t) >> 4, (int) Math.floor(player.field_70161_v) >> 4);
	}
}
