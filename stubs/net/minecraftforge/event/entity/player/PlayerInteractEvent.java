// Plain stand-in for Forge's PlayerInteractEvent (Forge provides the real one).
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;

public class PlayerInteractEvent extends PlayerEvent
{
	private final EnumHand hand;

	private PlayerInteractEvent(EntityPlayer player, EnumHand hand)
	{
		super(player);
		this.hand = hand;
	}

	public EnumHand getHand()
	{
		return hand;
	}

	/** A right-click with the item in a hand; cancelling it stops the item's own use. */
	public static class RightClickItem extends PlayerInteractEvent
	{
		public RightClickItem(EntityPlayer player, EnumHand hand)
		{
			super(player, hand);
		}
	}
}
