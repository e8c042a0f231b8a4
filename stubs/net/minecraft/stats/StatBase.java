// Plain stand-in for Minecraft's StatBase (the game provides the real one): a statistic a player counts.
package net.minecraft.stats;

public class StatBase
{
}
