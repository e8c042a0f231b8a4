// Plain stand-in for Minecraft's LanguageMap (the game provides the real one): the English texts of each loaded mod's assets/<modid>/lang/en_us.lang.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class LanguageMap
{
	private static final Map<String, String> translations = new HashMap<>();

	public static void loadMod(String modid)
	{
		InputStream in = LanguageMap.class.getResourceAsStream("/assets/" + modid + "/lang/en_us.lang");
		if (in == null) return;
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)))
		{
			for (String line; (line = reader.readLine()) != null;)
			{
				if (!line.startsWith("#") && line.contains("="))
				{
					// Kept as written; the game turns %d-style placeholders into %s.
					translations.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
				}
			}
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	/** The key itself where no text is found. */
	public static String translate(String key)
	{
		return translations.getOrDefault(key, key);
	}
}
