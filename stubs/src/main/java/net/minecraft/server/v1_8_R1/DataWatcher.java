// Minecraft 1.8 stand-in: an entity's metadata by index.
package net.minecraft.server.v1_8_R1;

import java.util.Map;
import java.util.TreeMap;

public class DataWatcher {

	private final Map<Integer, Object> entries = new TreeMap<>();

	public DataWatcher(Entity entity) {
	}

	public void a(int index, Object value) {
		// The real method throws on a duplicate index.
		entries.put(index, value);
	}

	@Override
	public String toString() {
		return entries.toString();
	}
}
