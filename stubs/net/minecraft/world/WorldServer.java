// Plain stand-in for Minecraft's WorldServer (the game provides the real one): the server side of a world, with its loaded chunks.
package net.minecraft.world;

import net.minecraft.server.management.PlayerChunkMap;
import net.minecraft.world.gen.ChunkProviderServer;

public class WorldServer extends World
{
	private final ChunkProviderServer chunkProvider = new ChunkProviderServer();
	private final PlayerChunkMap playerChunkMap = new PlayerChunkMap(this);

	public WorldServer(WorldProvider provider, int groundHeight)
	{
		super(provider, groundHeight);
	}

	public ChunkProviderServer func_72863_F()
	{
		return chunkProvider;
	}

	public PlayerChunkMap func_184164_w()
	{
		return playerChunkMap;
	}
}
