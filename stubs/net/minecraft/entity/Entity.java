// Plain stand-in for Minecraft's Entity (the game provides the real one): a thing in a world, where it is and where it was last tick.
package net.minecraft.entity;

import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class Entity
{
	public World field_70170_p;
	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;
	public double field_70169_q;
	public double field_70167_r;
	public double field_70166_s;
	public float field_70177_z;
	public float field_70125_A;
	public float field_70130_N = 0.6F;
	public float field_70131_O = 1.8F;
	public double field_70181_x;
	public boolean field_70122_E;
	private Entity ridingEntity;

	public Entity(World worldIn)
	{
		field_70170_p = worldIn;
	}

	public World func_130014_f_()
	{
		return field_70170_p;
	}

	public BlockPos func_180425_c()
	{
		return new BlockPos(field_70165_t, field_70163_u, field_70161_v);
	}

	public String func_70005_c_()
	{
		return getClass().getSimpleName();
	}

	public void func_70012_b(double x, double y, double z, float yaw, float pitch)
	{
		field_70165_t = field_70169_q = x;
		field_70163_u = field_70167_r = y;
		field_70161_v = field_70166_s = z;
		field_70177_z = yaw;
		field_70125_A = pitch;
	}

	public SoundCategory func_184176_by()
	{
		return SoundCategory.NEUTRAL;
	}

	public void func_184185_a(SoundEvent soundIn, float volume, float pitch)
	{
		field_70170_p.func_184148_a(null, field_70165_t, field_70163_u, field_70161_v, soundIn, func_184176_by(), volume, pitch);
	}

	public boolean func_184218_aH()
	{
		return ridingEntity != null;
	}

	public void func_184210_p()
	{
		ridingEntity = null;
	}

	/** One tick: where it is now becomes where it was. */
	public void func_70071_h_()
	{
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;
	}
}
