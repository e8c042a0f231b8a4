// Plain stand-in for Minecraft's ChunkProviderServer (the game provides the real one): which 16x16 chunks are loaded.
package net.minecraft.world.gen;

import java.util.HashSet;
import java.util.Set;

public class ChunkProviderServer
{
	private final Set<Long> loadedChunks = new HashSet<>();

	public void func_186025_d(int x, int z)
	{
		loadedChunks.add(key(x, z));
	}

	public boolean isChunkLoaded(int x, int z)
	{
		return loadedChunks.contains(key(x, z));
	}

	private static long key(int x, int z)
	{
		return (long) x << 32 | (z & 0xffffffffL);
	}
}
