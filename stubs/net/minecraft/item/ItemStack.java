// Plain stand-in for Minecraft's ItemStack (the game provides the real one): a count of an item, its damage and its tags.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.translation.LanguageMap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack
{
	public static final ItemStack EMPTY = new ItemStack((Item) null);

	private final Item item;
	private int count;
	private int itemDamage;
	private NBTTagCompound stackTagCompound;

	public ItemStack(Item item)
	{
		this(item, 1);
	}

	public ItemStack(Item item, int count)
	{
		this(item, count, 0);
	}

	public ItemStack(Item item, int count, int meta)
	{
		this.item = item;
		this.count = count;
		// A negative damage is kept here, unlike Minecraft, which raises it to 0.
		this.itemDamage = meta;
	}

	public Item func_77973_b()
	{
		return item;
	}

	public int func_190916_E()
	{
		return count;
	}

	public void setCount(int count)
	{
		this.count = count;
	}

	public void func_190918_g(int quantity)
	{
		count -= quantity;
	}

	public boolean func_190926_b()
	{
		return item == null || count <= 0;
	}

	public int getMetadata()
	{
		return itemDamage;
	}

	public void setItemDamage(int meta)
	{
		itemDamage = meta;
	}

	public ItemStack func_77946_l()
	{
		ItemStack copy = new ItemStack(item, count, itemDamage);
		if (stackTagCompound != null) copy.stackTagCompound = stackTagCompound.copy();
		return copy;
	}

	public NBTTagCompound func_77978_p()
	{
		return stackTagCompound;
	}

	public void setTagCompound(NBTTagCompound compound)
	{
		stackTagCompound = compound;
	}

	public boolean func_77942_o()
	{
		return stackTagCompound != null;
	}

	public NBTTagCompound func_190925_c(String key)
	{
		if (stackTagCompound == null) stackTagCompound = new NBTTagCompound();
		if (!stackTagCompound.func_150297_b(key, 10)) stackTagCompound.func_74782_a(key, new NBTTagCompound());
		return stackTagCompound.getCompoundTag(key);
	}

	public NBTTagCompound func_179543_a(String key)
	{
		return stackTagCompound != null && stackTagCompound.func_150297_b(key, 10) ? stackTagCompound.getCompoundTag(key) : null;
	}

	/** The lines shown under the pointer: the translated name, the item's own lines, then those of ItemTooltipEvent's handlers. */
	public List<String> getTooltip(EntityPlayer playerIn, boolean advanced)
	{
		List<String> tooltip = new ArrayList<>();
		// A custom name in the display tag is not used here, unlike Minecraft, whose first line is
		// the display name; its enchantment and durability lines are also left out.
		tooltip.add(LanguageMap.translate(item.func_77658_a() + ".name"));
		item.func_77624_a(this, playerIn, tooltip, advanced);
		MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, playerIn, tooltip, advanced));
		return tooltip;
	}
}
