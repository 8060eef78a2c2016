// Minecraft 1.8 stand-in: a fresh server's tick rates.
package net.minecraft.server.v1_8_R1;

public class MinecraftServer {

	private static final MinecraftServer server = new MinecraftServer();
	/**
	 * Fixed at 20, while the real server keeps updating them.
	 */
	public double[] recentTps = {20, 20, 20};

	public static MinecraftServer getServer() {
		return server;
	}
}
