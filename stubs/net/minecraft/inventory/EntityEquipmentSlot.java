// Plain stand-in for Minecraft's EntityEquipmentSlot (the game provides the real one).
package net.minecraft.inventory;

public enum EntityEquipmentSlot
{
	MAINHAND
}
