// Plain stand-in for Minecraft's IBlockState (the game provides the real one): a block as it stands in the world.
package net.minecraft.block.state;

import net.minecraft.block.material.Material;

public interface IBlockState
{
	Material func_185904_a();
}
