/*
 * Move listener that kicks players without sAntiHack.Bypass who drop by exactly 0.125 blocks in
 * one move with air directly below the target. Players who hold sAntiHack.Notifications are then
 * told.
 */
package me.fendenia.antihack.bukkit.modules;

import me.fendenia.antihack.bukkit.utils.ConfigManager;
import me.fendenia.antihack.bukkit.utils.Module;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class AntiGlide extends Module implements Listener{
	
	@EventHandler
	public void onGlide(PlayerMoveEvent e){
		Player p = e.getPlayer();
		if(p.hasPermission("sAntiHack.Bypass")){
			return;
		}
		// This is an exact double comparison: a move from 70.0 to 69.875 matches, but 70.0 to
		// 69.88 does not. The air test checks the block one below the destination.
		if((e.getTo().getY() - e.getFrom().getY()) == -0.125 && e.getTo().clone().subtract(0, 1, 0).getBlock().getType().equals(Material.AIR)){
			p.kickPlayer(ConfigManager.getKickMessage("Glide"));
			for(Player all : Bukkit.getOnlinePlayers()){
				if(all.hasPermission("sAntiHack.Notifications")){
					all.sendMessage(ConfigManager.getNotificationMessage(p, "Glide"));
				}
			}
			return;
		}
	}

	@Override
	public String getName() {
		return "AntiGlide";
	}

	@Override
	public boolean hasListener() {
		return true;
	}

}
