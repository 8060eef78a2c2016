// CraftBukkit stand-in, the start: loads plugins/*.jar, then runs console commands.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.craftbukkit.v1_8_R1.CraftServer;

public class Main {

	/**
	 * Unlike CraftBukkit's Main, this takes no launch options and reads test commands such as join
	 * and tick from the console.
	 */
	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(new File("."));
		server.loadPlugins();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] a = line.trim().split("\\s+");
			try {
				switch (a[0]) {
				case "join":
					server.join(a[1], a.length > 2 ? Integer.parseInt(a[2]) : 0);
					break;
				case "perm":
					server.getPlayer(a[1]).permissions.add(a[2]);
					break;
				case "move":
					server.move(server.getPlayer(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
					break;
				case "tick":
					server.tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
					break;
				case "attack":
					server.attack(server.getPlayer(a[1]), Integer.parseInt(a[2]));
					break;
				default:
					System.out.println("Commands: join NAME [PING], perm NAME PERMISSION, move NAME X Y Z, tick [N], attack NAME ENTITYID, stop");
				}
			} catch (RuntimeException e) {
				System.out.println("[Server] " + e);
			}
		}
		server.stop();
	}
}
