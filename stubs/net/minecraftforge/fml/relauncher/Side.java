// Plain stand-in for Forge's Side (Forge provides the real one).
package net.minecraftforge.fml.relauncher;

public enum Side
{
	CLIENT, SERVER
}
