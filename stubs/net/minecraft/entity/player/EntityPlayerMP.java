// Plain stand-in for Minecraft's EntityPlayerMP (the game provides the real one): a player on the server side, with its connection.
package net.minecraft.entity.player;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer
{
	public final NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer();

	public EntityPlayerMP(WorldServer worldIn, String name)
	{
		super(worldIn, name);
	}
}
