// Plain stand-in for Minecraft's Enchantment (the game provides the real one, with Forge's additions).
package net.minecraft.enchantment;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraftforge.registries.IForgeRegistryEntry;

public abstract class Enchantment extends IForgeRegistryEntry.Impl<Enchantment>
{
	public static final RegistryNamespaced<ResourceLocation, Enchantment> field_185264_b = new RegistryNamespaced<>();

	public enum Rarity
	{
		COMMON, VERY_RARE
	}

	public final EnumEnchantmentType type;
	private String name;

	/**
	 * The rarity and slots are ignored in this stub, unlike Minecraft, which keeps them on the
	 * enchantment.
	 */
	protected Enchantment(Rarity rarityIn, EnumEnchantmentType typeIn, EntityEquipmentSlot[] slots)
	{
		type = typeIn;
	}

	public Enchantment func_77322_b(String enchName)
	{
		name = enchName;
		return this;
	}

	public String getName()
	{
		return "enchantment." + name;
	}

	public int func_77321_a(int enchantmentLevel)
	{
		return 1 + enchantmentLevel * 10;
	}

	public int func_77317_b(int enchantmentLevel)
	{
		return func_77321_a(enchantmentLevel) + 5;
	}

	public int func_77319_d()
	{
		return 1;
	}

	public int func_77325_b()
	{
		return 1;
	}

	public boolean canApplyAtEnchantingTable(ItemStack stack)
	{
		return stack.func_77973_b().canApplyAtEnchantingTable(stack, this);
	}
}
