/*
 * Move listener that kicks any player without sAntiHack.Bypass whose move target is 1.5 blocks or
 * more above their current location, then notifies players who hold sAntiHack.Notifications.
 */
package me.fendenia.antihack.bukkit.modules;

import me.fendenia.antihack.bukkit.utils.ConfigManager;
import me.fendenia.antihack.bukkit.utils.Module;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class AntiFly extends Module implements Listener{
	
	@EventHandler
	public void onFly(PlayerMoveEvent e){
		Player p = e.getPlayer();
		if(p.hasPermission("sAntiHack.Bypass")){
			return;
		}
		// Example: with the player at Y 64.0, a target of 65.5 or above kicks, while 65.4 passes.
		if(e.getTo().getY() >= p.getLocation().getY() + 1.5){
			p.kickPlayer(ConfigManager.getKickMessage("Fly"));
			for(Player all : Bukkit.getOnlinePlayers()){
				if(all.hasPermission("sAntiHack.Notifications")){
					all.sendMessage(ConfigManager.getNotificationMessage(p, "Fly"));
				}
			}
			return;
		}
	}

	@Override
	public String getName() {
		return "AntiFly";
	}

	@Override
	public boolean hasListener() {
		return true;
	}

}
