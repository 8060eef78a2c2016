// Minecraft 1.8 stand-in.
package net.minecraft.server.v1_8_R1;

import java.util.UUID;

public class PacketPlayOutNamedEntitySpawn extends Packet {

	private int a;
	private UUID b;
	private int c, d, e;
	private byte f, g;
	private int h;
	private DataWatcher i;
}
