// Plain stand-in for Minecraft's Potion (the game provides the real one): a kind of effect.
package net.minecraft.potion;

public class Potion
{
}
