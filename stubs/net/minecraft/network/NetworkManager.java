// Plain stand-in for Minecraft's NetworkManager (the game provides the real one): a player's channel, open while the player is connected.
package net.minecraft.network;

public class NetworkManager
{
	private final boolean open = true;

	public boolean func_150724_d()
	{
		return open;
	}
}
