// Plain stand-in for Forge's ItemTooltipEvent (Forge provides the real one): a stack's tooltip, which handlers may add lines to.
package net.minecraftforge.event.entity.player;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class ItemTooltipEvent extends PlayerEvent
{
	private final ItemStack itemStack;
	private final List<String> toolTip;

	public ItemTooltipEvent(ItemStack itemStack, EntityPlayer entityPlayer, List<String> toolTip, boolean advanced)
	{
		super(entityPlayer);
		this.itemStack = itemStack;
		this.toolTip = toolTip;
	}

	public ItemStack getItemStack()
	{
		return itemStack;
	}

	public List<String> getToolTip()
	{
		return toolTip;
	}
}
