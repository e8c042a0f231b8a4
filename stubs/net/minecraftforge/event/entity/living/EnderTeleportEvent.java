// Plain stand-in for Forge's EnderTeleportEvent (Forge provides the real one): a teleport about to happen; cancelling it stops it.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;

public class EnderTeleportEvent extends LivingEvent
{
	private final double targetX;
	private final double targetY;
	private final double targetZ;

	public EnderTeleportEvent(EntityLivingBase entity, double targetX, double targetY, double targetZ, float attackDamage)
	{
		super(entity);
		this.targetX = targetX;
		this.targetY = targetY;
		this.targetZ = targetZ;
	}

	public double getTargetX()
	{
		return targetX;
	}

	public double getTargetY()
	{
		return targetY;
	}

	public double getTargetZ()
	{
		return targetZ;
	}
}
