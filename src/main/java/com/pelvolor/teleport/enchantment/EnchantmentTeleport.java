/*
 * Defines a very rare main-hand enchantment whose level divides the teleport cost, restricted to
 * maps and compasses. The RECALL type admits ItemMap and ItemCompass subclasses, and func_92089_a
 * and canApplyAtEnchantingTable repeat that test. One shared instance is built at class load, and
 * isRegistered looks it up by its registry name.
 */
package com.pelvolor.teleport.enchantment;

import com.google.common.base.Predicate;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemCompass;
import net.minecraft.item.ItemMap;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.EnumHelper;

public class EnchantmentTeleport extends Enchantment {
	public static final EnumEnchantmentType RECALL = EnumHelper.addEnchantmentType("RECALL",
			new Predicate<Item>() {
				@Override
				public boolean apply(Item input) {
					return (input instanceof ItemMap || input instanceof ItemCompass);
				}
			});
	public static final Enchantment instance = new EnchantmentTeleport(Rarity.VERY_RARE,
			RECALL, new EntityEquipmentSlot[] { EntityEquipmentSlot.MAINHAND });

	public EnchantmentTeleport(Rarity rarityIn, EnumEnchantmentType typeIn,
			EntityEquipmentSlot[] slots) {
		super(rarityIn, typeIn, slots);
		this.setRegistryName("giacomos_teleport", "giacomos_recall");
		super.func_77322_b("recall");
	}

	@Override
	public int func_77321_a(int enchantmentLevel) {
		return 1 + 10 * (enchantmentLevel - 1);
	}

	public int func_77317_b(int enchantmentLevel) {
		// Calls the base class's func_77321_a rather than the override above, so this bound does
		// not follow the formula just defined.
		return super.func_77321_a(enchantmentLevel) + 30;
	}

	public int func_77319_d() {
		return 1;
	}

	/**
	 * Levels run 1 to 5; a higher level divides distance by a larger factor * level, making long
	 * teleports cheaper.
	 */
	public int func_77325_b() {
		return 5;
	}

	public boolean func_92089_a(ItemStack stack) {
		return stack.func_77973_b() instanceof ItemMap || stack.func_77973_b() instanceof ItemCompass;
	}

	public boolean canApplyAtEnchantingTable(ItemStack stack) {
		return stack.func_77973_b() instanceof ItemMap || stack.func_77973_b() instanceof ItemCompass;
	}

	public boolean isAllowedOnBooks() {
		return true;
	}

	public static final boolean isRegistered() {
		return Enchantment.field_185264_b.func_82594_a(instance.getRegistryName()) != null;
	}
}
