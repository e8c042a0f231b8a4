// Plain stand-in for Minecraft's StatBase (the game provides the real one): a statistic a player counts.
package net.minecraft.stats;

public class StatBase
{
	public final String statId;

	public StatBase(String statId)
	{
		this.statId = statId;
	}
}
