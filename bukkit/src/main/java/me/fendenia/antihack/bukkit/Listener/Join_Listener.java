/*
 * On each player join, attaches a packet reader to that player when the server reports a 1.8.6,
 * 1.8.7 or 1.8.8 version.
 */
package me.fendenia.antihack.bukkit.Listener;

import me.fendenia.antihack.bukkit.utils.packetreader.PacketReader;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join_Listener implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// Non-short-circuit | runs all three substring checks; on other versions nothing is
		// injected.
		if(Bukkit.getVersion().contains("MC: 1.8.6") | Bukkit.getVersion().contains("MC: 1.8.7") | Bukkit.getVersion().contains("MC: 1.8.8")) {
			PacketReader pr = PacketReader.newPacketReader(e.getPlayer());
			// Injection happens once per join event.
			pr.inject();
		}
	}

}
