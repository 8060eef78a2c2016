// Bukkit stand-in: static access to the stand-in server.
package org.bukkit;

import java.io.File;
import java.util.List;

import org.bukkit.craftbukkit.v1_8_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	private static CraftServer server;

	/**
	 * Replaces any server; real Bukkit throws once one is set.
	 */
	public static void setServer(CraftServer craftServer) {
		server = craftServer;
	}

	public static CraftServer getServer() {
		return server;
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static List<Player> getOnlinePlayers() {
		return server.players;
	}

	public static String getVersion() {
		return "stand-in (MC: 1.8)";
	}

	public static File getUpdateFolderFile() {
		return new File(server.pluginsFolder, "update");
	}
}
