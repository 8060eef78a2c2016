// Minecraft 1.7.10 stand-in, compile-only.
package net.minecraft.server.v1_7_R4;

public class PacketPlayOutPlayerInfo {

	public static PacketPlayOutPlayerInfo addPlayer(EntityPlayer player) {
		// Returns null, while the real method builds a packet.
		return null;
	}

	public static PacketPlayOutPlayerInfo removePlayer(EntityPlayer player) {
		return null;
	}
}
