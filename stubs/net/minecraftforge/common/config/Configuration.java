// Plain stand-in for Forge's Configuration (Forge provides the real one): values by category in a file a player can edit;
// each value read is kept within its range, and save() writes them back with their comments.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration
{
	private final File file;
	private final Map<String, String> loaded = new HashMap<>();
	private final Map<String, StringBuilder> categories = new LinkedHashMap<>();

	public Configuration(File file)
	{
		this.file = file;
	}

	public void load()
	{
		if (!file.exists()) return;
		try
		{
			String category = "";
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
			{
				line = line.trim();
				if (line.endsWith("{")) category = line.substring(0, line.length() - 1).trim();
				else if (!line.startsWith("#") && line.contains("="))
				{
					loaded.put(category + "." + line.substring(line.indexOf(':') + 1, line.indexOf('=')), line.substring(line.indexOf('=') + 1).trim());
				}
			}
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment)
	{
		int value = defaultValue;
		try
		{
			value = Math.max(minValue, Math.min(maxValue, Integer.parseInt(loaded.getOrDefault(category + "." + name, "" + defaultValue))));
		}
		catch (NumberFormatException e)
		{
		}
		keep(category, "I:" + name, value, comment, minValue, maxValue, defaultValue);
		return value;
	}

	public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment)
	{
		float value = defaultValue;
		try
		{
			value = Math.max(minValue, Math.min(maxValue, Float.parseFloat(loaded.getOrDefault(category + "." + name, "" + defaultValue))));
		}
		catch (NumberFormatException e)
		{
		}
		keep(category, "S:" + name, value, comment, minValue, maxValue, defaultValue);
		return value;
	}

	private void keep(String category, String key, Object value, String comment, Object min, Object max, Object defaultValue)
	{
		categories.computeIfAbsent(category, c -> new StringBuilder())
			.append("    # ").append(comment).append(" [range: ").append(min).append(" ~ ").append(max).append(", default: ").append(defaultValue).append("]\n")
			.append("    ").append(key).append("=").append(value).append("\n\n");
	}

	public void save()
	{
		StringBuilder text = new StringBuilder("# Configuration file\n\n");
		categories.forEach((category, values) -> text.append(category).append(" {\n\n").append(values).append("}\n\n"));
		try
		{
			file.getAbsoluteFile().getParentFile().mkdirs();
			Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
