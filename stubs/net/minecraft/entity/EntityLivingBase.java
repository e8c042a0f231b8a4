// Plain stand-in for Minecraft's EntityLivingBase (the game provides the real one): held items, potion effects and using an item over time.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;

public abstract class EntityLivingBase extends Entity
{
	public final Map<Potion, PotionEffect> activePotions = new HashMap<>();
	private final ItemStack[] heldItems = { ItemStack.EMPTY, ItemStack.EMPTY };
	private ItemStack activeItemStack = ItemStack.EMPTY;
	private EnumHand activeHand;
	private int activeItemStackUseCount;

	public EntityLivingBase(World worldIn)
	{
		super(worldIn);
	}

	public ItemStack func_184586_b(EnumHand hand)
	{
		return heldItems[hand.ordinal()];
	}

	public void func_184611_a(EnumHand hand, ItemStack stack)
	{
		heldItems[hand.ordinal()] = stack;
	}

	public void func_70690_d(PotionEffect effect)
	{
		// Replaces any effect of the same potion, unlike Minecraft, which first checks that the
		// effect applies and combines it with one already active.
		activePotions.put(effect.potion, effect);
	}

	public void func_70634_a(double x, double y, double z)
	{
		// Only the position changes here; Minecraft also sets the previous position, as a teleport
		// does.
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
	}

	/** There are no beds in the stand-in. */
	public boolean func_70608_bn()
	{
		return false;
	}

	/** There are no elytra in the stand-in. */
	public boolean func_184613_cA()
	{
		return false;
	}

	/** Starts using the held item, for as long as LivingEntityUseItemEvent.Start leaves of its duration. */
	public void func_184598_c(EnumHand hand)
	{
		ItemStack stack = func_184586_b(hand);
		if (stack.func_190926_b() || isHandActive()) return;
		LivingEntityUseItemEvent.Start event = new LivingEntityUseItemEvent.Start(this, stack, stack.func_77973_b().func_77626_a(stack));
		if (MinecraftForge.EVENT_BUS.post(event) || event.getDuration() <= 0) return;
		activeItemStack = stack;
		activeHand = hand;
		activeItemStackUseCount = event.getDuration();
	}

	public boolean isHandActive()
	{
		return !activeItemStack.func_190926_b();
	}

	/** Lets go of the item in use before its time. */
	public void stopActiveHand()
	{
		if (!isHandActive()) return;
		// The item's onPlayerStoppedUsing is never called here, unlike Minecraft, which calls it
		// when the Stop event is not cancelled.
		MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Stop(this, activeItemStack, activeItemStackUseCount));
		activeItemStack = ItemStack.EMPTY;
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if (!isHandActive()) return;
		if (func_184586_b(activeHand) != activeItemStack)
		{
			activeItemStack = ItemStack.EMPTY;
			return;
		}
		LivingEntityUseItemEvent.Tick tick = new LivingEntityUseItemEvent.Tick(this, activeItemStack, activeItemStackUseCount);
		MinecraftForge.EVENT_BUS.post(tick);
		activeItemStackUseCount = tick.getDuration();
		if (activeItemStackUseCount > 0) activeItemStack.func_77973_b().onUsingTick(activeItemStack, this, activeItemStackUseCount);
		if (--activeItemStackUseCount > 0) return;

		ItemStack stack = activeItemStack;
		activeItemStack = ItemStack.EMPTY;
		ItemStack result = stack.func_77973_b().func_77654_b(stack, field_70170_p, this);
		LivingEntityUseItemEvent.Finish finish = new LivingEntityUseItemEvent.Finish(this, stack, 0, result);
		MinecraftForge.EVENT_BUS.post(finish);
		func_184611_a(activeHand, finish.getResultStack());
	}
}
