// Plain stand-in for Minecraft's PotionEffect (the game provides the real one): an effect for a number of ticks.
package net.minecraft.potion;

public class PotionEffect
{
	public final Potion potion;
	public final int duration;
	public final int amplifier;

	public PotionEffect(Potion potion, int duration, int amplifier, boolean ambient, boolean showParticles)
	{
		this.potion = potion;
		this.duration = duration;
		this.amplifier = amplifier;
	}
}
