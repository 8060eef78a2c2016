// Minecraft 1.7.10 stand-in, compile-only.
package net.minecraft.server.v1_7_R4;

public class PacketPlayOutEntityDestroy {

	/**
	 * Ignores the ids, which the real packet keeps.
	 */
	public PacketPlayOutEntityDestroy(int... ids) {
	}
}
