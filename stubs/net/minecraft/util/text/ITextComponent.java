// Plain stand-in for Minecraft's ITextComponent (the game provides the real one): a text shown to a player.
package net.minecraft.util.text;

public interface ITextComponent
{
	String func_150260_c();
}
