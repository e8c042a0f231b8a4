// Plain stand-in for Minecraft's Material (the game provides the real one): what a block is made of.
package net.minecraft.block.material;

public class Material
{
	public static final Material AIR = new Material(false, false);
	public static final Material ROCK = new Material(true, false);
	public static final Material WATER = new Material(false, true);

	private final boolean solid;
	private final boolean liquid;

	public Material(boolean solid, boolean liquid)
	{
		this.solid = solid;
		this.liquid = liquid;
	}

	public boolean func_76230_c()
	{
		return solid;
	}

	public boolean isLiquid()
	{
		return liquid;
	}
}
