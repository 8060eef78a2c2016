// Minecraft 1.7.10 stand-in, compile-only.
package net.minecraft.server.v1_7_R4;

public class MathHelper {

	public static int floor(double value) {
		return (int) Math.floor(value);
	}
}
