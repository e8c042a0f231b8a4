// Plain stand-in for Minecraft's ItemCompass (the game provides the real one).
package net.minecraft.item;

public class ItemCompass extends Item
{
}
