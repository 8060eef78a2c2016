// Minecraft 1.8 stand-in: a hit on entity a.
package net.minecraft.server.v1_8_R1;

public class PacketPlayInUseEntity extends Packet {

	private int a;

	public PacketPlayInUseEntity(int a) {
		this.a = a;
	}
}
