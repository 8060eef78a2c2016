// Minecraft 1.8 stand-in: prints its class and fields.
package net.minecraft.server.v1_8_R1;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * Real Packet is an interface without this toString.
 */
public abstract class Packet {

	@Override
	public String toString() {
		StringBuilder s = new StringBuilder(getClass().getSimpleName());
		for (Field f : getClass().getDeclaredFields()) {
			f.setAccessible(true);
			try {
				Object value = f.get(this);
				s.append(' ').append(f.getName()).append('=').append(value instanceof int[] ? Arrays.toString((int[]) value) : value);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return s.toString();
	}
}
