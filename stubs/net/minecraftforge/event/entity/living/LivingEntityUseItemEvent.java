// Plain stand-in for Forge's LivingEntityUseItemEvent (Forge provides the real one): using an item over time, and the ticks left.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

/**
 * Holds the stack in use and its ticks left, which handlers may change; unlike Forge, Finish
 * offers no setter for its result stack.
 */
public class LivingEntityUseItemEvent extends LivingEvent
{
	private final ItemStack item;
	private int duration;

	private LivingEntityUseItemEvent(EntityLivingBase entity, ItemStack item, int duration)
	{
		super(entity);
		this.item = item;
		this.duration = duration;
	}

	public ItemStack getItem()
	{
		return item;
	}

	public int getDuration()
	{
		return duration;
	}

	public void setDuration(int duration)
	{
		this.duration = duration;
	}

	public static class Start extends LivingEntityUseItemEvent
	{
		public Start(EntityLivingBase entity, ItemStack item, int duration)
		{
			super(entity, item, duration);
		}
	}

	public static class Tick extends LivingEntityUseItemEvent
	{
		public Tick(EntityLivingBase entity, ItemStack item, int duration)
		{
			super(entity, item, duration);
		}
	}

	public static class Stop extends LivingEntityUseItemEvent
	{
		public Stop(EntityLivingBase entity, ItemStack item, int duration)
		{
			super(entity, item, duration);
		}
	}

	public static class Finish extends LivingEntityUseItemEvent
	{
		private ItemStack result;

		public Finish(EntityLivingBase entity, ItemStack item, int duration, ItemStack result)
		{
			super(entity, item, duration);
			this.result = result;
		}

		public ItemStack getResultStack()
		{
			return result;
		}
	}
}
