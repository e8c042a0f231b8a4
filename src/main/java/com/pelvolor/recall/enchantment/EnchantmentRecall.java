/*
 * Defines the recall enchantment and a custom enchantment type whose predicate accepts only map
 * and compass items, subclasses of ItemMap and ItemCompass included. One shared instance is built
 * when the class loads and is passed to GameRegistry when the Register<Enchantment> event reaches
 * onRegisterEnchant. isRegistered then looks that instance's registry name up in field_185264_b.
 */
package com.pelvolor.recall.enchantment;

import com.google.common.base.Predicate;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemCompass;
import net.minecraft.item.ItemMap;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class EnchantmentRecall extends Enchantment {

    /**
     * Declared before instance, so this type already exists when the static initialiser passes it
     * to the constructor; swapping the two fields would pass null.
     */
    public static final EnumEnchantmentType RECALL = EnumHelper.addEnchantmentType("RECALL", new Predicate<Item>() {

		@Override
		public boolean apply(Item item) {
			return item instanceof ItemMap || item instanceof ItemCompass;
		}
    	
    });


    
    // Shared instance of the recall enchantment
    public static final Enchantment instance = new EnchantmentRecall(Rarity.COMMON, RECALL, new EntityEquipmentSlot[] { EntityEquipmentSlot.MAINHAND });

    public static final boolean isRegistered() {
    	return field_185264_b.func_82594_a(instance.getRegistryName()) != null;
    }

	// Register the enchantment
    @SubscribeEvent
    public void onRegisterEnchant(RegistryEvent.Register<Enchantment> event) {
        // Not static, so it runs only if an EnchantmentRecall object is subscribed to the event
        // bus; the event argument is not used.
        GameRegistry.register(instance);
    }

    public EnchantmentRecall(Rarity rarityIn, EnumEnchantmentType typeIn, EntityEquipmentSlot[] slots) {
        super(rarityIn, typeIn, slots);
        setRegistryName("giacomos_recall", "giacomos_recall");
    	super.func_77322_b("recall");
    }

    @Override
    public int func_77321_a(int enchantmentLevel)
    {
        // Starts at 1 and grows by 10 per level: level 1 gives 1, level 3 gives 21, level 5 gives
        // 41.
        return 1 + 10 * (enchantmentLevel - 1);
    }

    public int func_77317_b(int enchantmentLevel)
    {
        // Calls the superclass's func_77321_a rather than the override above, so this value does
        // not follow the 1 + 10 per level formula.
        return super.func_77321_a(enchantmentLevel) + 30;
    }

    /**
     * Returns the minimum level that the enchantment can have.
     */
    public int func_77319_d()
    {
        return 1;
    }

    /**
     * Returns the maximum level that the enchantment can have.
     */
    public int func_77325_b()
    {
        return 5;
    }

    public boolean func_92089_a(ItemStack stack)
    {
        // Same test as the RECALL predicate, applied to the stack's item.
        return stack.func_77973_b() instanceof ItemMap || stack.func_77973_b() instanceof ItemCompass;
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack)
    {
        return stack.func_77973_b() instanceof ItemMap || stack.func_77973_b() instanceof ItemCompass;
    }

    /**
     * If true, the enchantment can be given to an Enchanted Book
     */
    public boolean isAllowedOnBooks()
    {
        return true;
    }
}
