// Minecraft 1.8 stand-in.
package net.minecraft.server.v1_8_R1;

public class EntityPlayer extends Entity {

	public int ping;
	public PlayerConnection playerConnection;

	public EntityPlayer(String name, int ping) {
		this.ping = ping;
		playerConnection = new PlayerConnection(name);
	}
}
