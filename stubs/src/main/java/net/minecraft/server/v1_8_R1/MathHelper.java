// Minecraft 1.8 stand-in.
package net.minecraft.server.v1_8_R1;

public class MathHelper {

	public static int floor(double value) {
		return (int) Math.floor(value);
	}
}
