// Plain stand-in for Minecraft's Items (the game provides the real one): the game's items by name; like the game's object holders,
// the fields follow Item.REGISTRY, so an item registered under one of these names takes its place.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemCompass;
import net.minecraft.item.ItemEmptyMap;
import net.minecraft.item.ItemMap;
import net.minecraft.util.ResourceLocation;

public class Items
{
	public static Item field_151111_aL;
	public static ItemEmptyMap field_151148_bJ;
	public static ItemMap field_151098_aY;
	public static Item field_151121_aF;
	public static Item field_151137_ax;
	public static Item field_151042_j;

	static
	{
		register(new ResourceLocation("compass"), new ItemCompass().func_77655_b("compass"));
		register(new ResourceLocation("map"), new ItemEmptyMap().func_77655_b("map"));
		register(new ResourceLocation("filled_map"), new ItemMap().func_77655_b("map"));
		register(new ResourceLocation("paper"), new Item().func_77655_b("paper"));
		register(new ResourceLocation("redstone"), new Item().func_77655_b("redstone"));
		register(new ResourceLocation("iron_ingot"), new Item().func_77655_b("ingotIron"));
	}

	public static void register(ResourceLocation name, Item item)
	{
		if (item.getRegistryName() == null) item.setRegistryName(name);
		Item.REGISTRY.putObject(name, item);
		field_151111_aL = Item.REGISTRY.func_82594_a(new ResourceLocation("compass"));
		field_151148_bJ = (ItemEmptyMap) Item.REGISTRY.func_82594_a(new ResourceLocation("map"));
		field_151098_aY = (ItemMap) Item.REGISTRY.func_82594_a(new ResourceLocation("filled_map"));
		field_151121_aF = Item.REGISTRY.func_82594_a(new ResourceLocation("paper"));
		field_151137_ax = Item.REGISTRY.func_82594_a(new ResourceLocation("redstone"));
		field_151042_j = Item.REGISTRY.func_82594_a(new ResourceLocation("iron_ingot"));
	}
}
