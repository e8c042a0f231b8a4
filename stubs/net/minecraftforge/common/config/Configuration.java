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
import java.util.function.Function;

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
		return get("I:", name, category, defaultValue, minValue, maxValue, comment, Integer::valueOf);
	}

	public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment)
	{
		return get("S:", name, category, defaultValue, minValue, maxValue, comment, Float::valueOf);
	}

	/** The value read, within [min, max]; the default where there is none or it is not a number. Kept for save(). */
	private <T extends Comparable<T>> T get(String type, String name, String category, T defaultValue, T min, T max, String comment, Function<String, T> parse)
	{
		T value = defaultValue;
		try
		{
			value = parse.apply(loaded.getOrDefault(category + "." + name, "" + defaultValue));
		}
		catch (NumberFormatException e)
		{
		}
		value = value.compareTo(min) < 0 ? min : value.compareTo(max) > 0 ? max : value;
		categories.computeIfAbsent(category, c -> new StringBuilder())
			.append("    # ").append(comment).append(" [range: ").append(min).append(" ~ ").append(max).append(", default: ").append(defaultValue).append("]\n")
			.append("    ").append(type).append(name).append("=").append(value).append("\n\n");
		return value;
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
