// Plain stand-in for Minecraft's RegistryNamespaced (the game provides the real one): objects kept by name, in the order registered.
package net.minecraft.util.registry;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class RegistryNamespaced<K, V> implements Iterable<V>
{
	private final Map<K, V> objects = new LinkedHashMap<>();

	public V func_82594_a(K name)
	{
		return objects.get(name);
	}

	public void putObject(K name, V value)
	{
		objects.put(name, value);
	}

	@Override
	public Iterator<V> iterator()
	{
		return objects.values().iterator();
	}
}
