// Plain stand-in for Minecraft's MobEffects (the game provides the real one).
package net.minecraft.init;

import net.minecraft.potion.Potion;

public class MobEffects
{
	public static final Potion field_76431_k = new Potion();
}
