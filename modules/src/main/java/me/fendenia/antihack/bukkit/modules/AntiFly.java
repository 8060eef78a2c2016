/*
 * Listens for player moves and kicks any player without the bypass permission whose destination
 * height is at least 1.5 blocks above their current location. It then alerts each online player
 * who holds the notification permission.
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
 * This module kicks players whose "y" position rises by 1.5 blocks or more in a single move
 */
public class AntiFly extends Module implements Listener {

    @EventHandler
    public void onFly(PlayerMoveEvent e) {
        final Player p = e.getPlayer();

        if (p.hasPermission("sAntiHack.Bypass"))
            return;

        // Example: at y 64.0, a move to 65.4 returns here, while a move to 65.5 falls through to
        // the kick.
        if (e.getTo().getY() < p.getLocation().getY() + 1.5)
            return;

        p.kickPlayer(ConfigManager.getKickMessage("Fly (or related)"));

        // Each notified player gets a message naming the kicked player and the same reason text.
        for (Player all : Bukkit.getOnlinePlayers())
            if (all.hasPermission("sAntiHack.Notifications"))
                all.sendMessage(ConfigManager.getNotificationMessage(p, "Fly (or related)"));

    }

    @Override
    public String getName() {
        return "AntiFly";
    }

    @Override
    public boolean hasListener() {
        // Tells the Module system to register this class as an event listener.
        return true;
    }
}
