// Minecraft 1.8 stand-in: records and prints the packets sent to the player.
package net.minecraft.server.v1_8_R1;

import java.util.ArrayList;
import java.util.List;

public class PlayerConnection {

	public final NetworkManager networkManager = new NetworkManager();
	public final List<Packet> sent = new ArrayList<>();
	private final String name;

	public PlayerConnection(String name) {
		this.name = name;
	}

	public void sendPacket(Packet packet) {
		sent.add(packet);
		System.out.println("[Server] -> " + name + ": " + packet);
	}
}
