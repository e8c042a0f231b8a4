// Plain stand-in for Minecraft's EntityPlayer (the game provides the real one): levels, inventory, stats, cooldowns,
// the messages sent to the player, and what a right-click and a tick of the player do.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatBase;
import net.minecraft.util.ActionResult;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class EntityPlayer extends EntityLivingBase
{
	public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	public final InventoryPlayer field_71071_by = new InventoryPlayer();
	public int field_71068_ca;
	public final Map<StatBase, Integer> stats = new HashMap<>();
	public final List<ITextComponent> statusMessages = new ArrayList<>();
	private final CooldownTracker cooldownTracker = new CooldownTracker();
	private final String name;

	public EntityPlayer(World worldIn, String name)
	{
		super(worldIn);
		this.name = name;
	}

	@Override
	public String func_70005_c_()
	{
		return name;
	}

	@Override
	public SoundCategory func_184176_by()
	{
		return SoundCategory.PLAYERS;
	}

	public EntityItem func_71019_a(ItemStack stack, boolean traceItem)
	{
		// An empty stack is still dropped here, and the item gets no motion or pickup delay;
		// Minecraft returns null for an empty stack.
		EntityItem entityItem = new EntityItem(field_70170_p, field_70165_t, field_70163_u + 1.3D, field_70161_v, stack);
		field_70170_p.func_72838_d(entityItem);
		return entityItem;
	}

	public void func_71029_a(StatBase stat)
	{
		stats.merge(stat, 1, Integer::sum);
	}

	public void func_82242_a(int levels)
	{
		field_71068_ca = Math.max(0, field_71068_ca + levels);
	}

	public void func_71013_b(int levels)
	{
		func_82242_a(-levels);
	}

	public void func_146105_b(ITextComponent message, boolean actionBar)
	{
		statusMessages.add(message);
	}

	public CooldownTracker func_184811_cZ()
	{
		return cooldownTracker;
	}

	/** A right-click with the item in that hand: nothing while it cools down or when PlayerInteractEvent.RightClickItem is cancelled. */
	public EnumActionResult processRightClick(EnumHand hand)
	{
		ItemStack stack = func_184586_b(hand);
		if (stack.func_190926_b() || cooldownTracker.getTicksLeft(stack.func_77973_b()) > 0) return EnumActionResult.PASS;
		if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(this, hand))) return EnumActionResult.PASS;
		ActionResult<ItemStack> result = stack.func_77973_b().func_77659_a(field_70170_p, this, hand);
		func_184611_a(hand, result.getResult());
		return result.getType();
	}

	@Override
	public void func_70071_h_()
	{
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		cooldownTracker.tick();
		super.func_70071_h_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}
}
