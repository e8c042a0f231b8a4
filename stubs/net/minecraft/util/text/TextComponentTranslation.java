// Plain stand-in for Minecraft's TextComponentTranslation (the game provides the real one): a text by its key, translated from the mods' en_us.lang.
package net.minecraft.util.text;

import net.minecraft.util.text.translation.LanguageMap;

public class TextComponentTranslation implements ITextComponent
{
	private final String key;
	private final Object[] args;

	public TextComponentTranslation(String key, Object... args)
	{
		this.key = key;
		this.args = args;
	}

	@Override
	public String func_150260_c()
	{
		return String.format(LanguageMap.translate(key), args);
	}
}
