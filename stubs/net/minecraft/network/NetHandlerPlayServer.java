// Plain stand-in for Minecraft's NetHandlerPlayServer (the game provides the real one): a player's connection.
package net.minecraft.network;

public class NetHandlerPlayServer
{
	private final NetworkManager netManager = new NetworkManager();

	public NetworkManager func_147362_b()
	{
		return netManager;
	}
}
