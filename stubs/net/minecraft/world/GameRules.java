// Plain stand-in for Minecraft's GameRules (the game provides the real one).
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules
{
	private final Map<String, String> rules = new HashMap<>();

	public GameRules()
	{
		rules.put("doMobSpawning", "true");
	}

	public boolean func_82766_b(String name)
	{
		return Boolean.parseBoolean(rules.get(name));
	}
}
