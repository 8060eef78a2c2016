// Minecraft 1.8 stand-in.
package net.minecraft.server.v1_8_R1;

public class PacketPlayOutEntityDestroy extends Packet {

	private int[] a;

	public PacketPlayOutEntityDestroy(int... a) {
		this.a = a;
	}
}
