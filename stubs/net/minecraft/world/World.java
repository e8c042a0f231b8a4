// Plain stand-in for Minecraft's World (the game provides the real one): solid ground up to a height, air above, blocks a caller sets,
// map data by id, and the entities, particles and sounds it was asked for, kept so a run can read them. Not a WorldServer: the client side.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.MapData;

public class World
{
	public final boolean field_72995_K;
	public final Random field_73012_v = new Random();
	public final WorldProvider field_73011_w;
	public final List<Entity> entities = new ArrayList<>();
	public final List<EnumParticleTypes> particles = new ArrayList<>();
	public final List<SoundEvent> sounds = new ArrayList<>();
	private final int groundHeight;
	private final Map<BlockPos, Material> blocks = new HashMap<>();
	private final List<MapData> maps = new ArrayList<>();
	private final GameRules gameRules = new GameRules();

	/** Solid ground from Y 0 up to groundHeight. */
	public World(WorldProvider provider, int groundHeight)
	{
		field_72995_K = !(this instanceof WorldServer);
		field_73011_w = provider;
		this.groundHeight = groundHeight;
	}

	public void setBlock(BlockPos pos, Material material)
	{
		blocks.put(pos, material);
	}

	public IBlockState func_180495_p(BlockPos pos)
	{
		Material material = blocks.get(pos);
		if (material == null) material = pos.func_177956_o() >= 0 && pos.func_177956_o() <= groundHeight ? Material.ROCK : Material.AIR;
		final Material found = material;
		return () -> found;
	}

	public boolean func_72953_d(AxisAlignedBB bb)
	{
		for (int x = (int) Math.floor(bb.minX); x < Math.ceil(bb.maxX); ++x)
			for (int y = (int) Math.floor(bb.minY); y < Math.ceil(bb.maxY); ++y)
				for (int z = (int) Math.floor(bb.minZ); z < Math.ceil(bb.maxZ); ++z)
					if (func_180495_p(new BlockPos(x, y, z)).func_185904_a().isLiquid()) return true;
		return false;
	}

	public int func_72940_L()
	{
		return 256;
	}

	public int func_181545_F()
	{
		return 63;
	}

	public BlockPos func_175694_M()
	{
		return new BlockPos(0, groundHeight + 1, 0);
	}

	public void func_175688_a(EnumParticleTypes particleType, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters)
	{
		particles.add(particleType);
	}

	public void func_184148_a(EntityPlayer player, double x, double y, double z, SoundEvent soundIn, SoundCategory category, float volume, float pitch)
	{
		sounds.add(soundIn);
	}

	public boolean func_72838_d(Entity entityIn)
	{
		return entities.add(entityIn);
	}

	public GameRules func_82736_K()
	{
		return gameRules;
	}

	/** Keeps the map data under a new map id, and returns the id. */
	public int addMapData(MapData data)
	{
		maps.add(data);
		return maps.size() - 1;
	}

	public MapData getMapData(int mapId)
	{
		return mapId >= 0 && mapId < maps.size() ? maps.get(mapId) : null;
	}
}
