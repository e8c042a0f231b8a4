// Plain stand-in for Minecraft's ItemEmptyMap (the game provides the real one): the blank map, a sibling of ItemMap.
package net.minecraft.item;

public class ItemEmptyMap extends Item
{
}
