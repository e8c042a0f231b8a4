// Plain stand-in for Minecraft's TextFormatting (the game provides the real one): the section-sign codes that colour a text.
package net.minecraft.util.text;

public enum TextFormatting
{
	DARK_AQUA('3'), RED('c'), WHITE('f'), ITALIC('o');

	private final char code;

	TextFormatting(char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "\u00a7" + code;
	}
}
