// Plain stand-in for Forge's ForgeEventFactory (Forge provides the real one).
package net.minecraftforge.event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;

public class ForgeEventFactory
{
	/** Forge posts PlayerDestroyItemEvent here; nothing in these mods listens for it, so the stand-in has none. */
	public static void onPlayerDestroyItem(EntityPlayer player, ItemStack stack, EnumHand hand)
	{
	}
}
