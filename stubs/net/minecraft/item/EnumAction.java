// Plain stand-in for Minecraft's EnumAction (the game provides the real one): how a player holds an item in use.
package net.minecraft.item;

public enum EnumAction
{
	NONE, BOW
}
