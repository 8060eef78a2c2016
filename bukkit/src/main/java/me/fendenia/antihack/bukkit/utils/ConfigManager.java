/*
 * Builds the kick and staff-notification texts from config templates, replacing %hack%, %player%,
 * %ping% and %tps% and translating & colour codes. Ping and tps are read by reflection from server
 * internals, and each falls back to 0 when its lookup throws.
 */
package me.fendenia.antihack.bukkit.utils;

import java.lang.reflect.InvocationTargetException;

import me.fendenia.antihack.bukkit.AntiHack;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class ConfigManager {
	
	/**
	 * The config object is captured once, when this class is first used.
	 */
	public static FileConfiguration fc = AntiHack.getPlugin(AntiHack.class).getConfig();
	
	public static String getKickMessage(String hack){
		return ChatColor.translateAlternateColorCodes('&', fc.getString("kickMessage").replace("%hack%", hack));
	}
	
	public static String getNotificationMessage(Player p, String hack){
		Object nmsplayer = Reflections.getNMSPlayer(p);
		int ping = 0;
		try {
			// getDeclaredField looks only at fields declared on the runtime class itself, not at
			// inherited ones.
			ping = (int) nmsplayer.getClass().getDeclaredField("ping").get(nmsplayer);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		// Like ping, tps stays 0 if the reflective lookup fails.
		double[] tps = {0};
		try {
			Object mcserver = Reflections.getNMSClass("MinecraftServer").getMethod("getServer").invoke(null);
			tps = (double[]) mcserver.getClass().getField("recentTps").get(mcserver);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		// tps[0] is the first recentTps entry, rounded, so 19.6 prints as 20. Example: the
		// template '&c%hack% by %player%' becomes red text reading Fly followed by the player's
		// name.
		return ChatColor.translateAlternateColorCodes('&', fc.getString("notifactionMessage").replace("%hack%", hack).replace("%player%", p.getName()).replace("%ping%", ping + "").replace("%tps%", Math.round(tps[0]) + ""));
	}
}
