/*
 * Move listener that kicks players without the bypass permission who rise too fast while airborne,
 * then alerts staff who hold the notification permission. Module registers it only when
 * Checks.AntiFastLadder.Enabled is true.
 */
package me.fendenia.antihack.bukkit.modules;

import me.fendenia.antihack.bukkit.utils.ConfigManager;
import me.fendenia.antihack.bukkit.utils.Module;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Kicks players who rise 0.351 blocks or more in one move while off the ground.
 */
public class AntiFastLadder extends Module implements Listener{

	@Override
	public String getName() {
		return "AntiFastLadder";
	}

	@Override
	public boolean hasListener() {
		return true;
	}

	@EventHandler
	public void onFastLadder(PlayerMoveEvent e){
		Player p = e.getPlayer();
		if (!p.isOnGround() && !p.hasPermission("sAntiHack.Bypass")){
			// Example: from Y 64.0, a move to 64.351 or higher kicks, while a move to 64.35 does
			// not.
			if(e.getTo().getY() >= (e.getFrom().getY() + 0.351)){
				p.kickPlayer(ConfigManager.getKickMessage("FastLadder"));
				// Players holding sAntiHack.Notifications get the formatted notice after the kick.
				for(Player all : Bukkit.getOnlinePlayers()){
					if(all.hasPermission("sAntiHack.Notifications")){
						all.sendMessage(ConfigManager.getNotificationMessage(p, "FastLadder"));
					}
				}
				return;
			}
		}
	}

}
