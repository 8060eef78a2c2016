/*
 * Base for checks: registerModule keeps enabled modules in a static name-keyed map and registers
 * their event listeners with the plugin.
 */
package me.fendenia.antihack.bukkit.utils;

import java.util.HashMap;

import me.fendenia.antihack.bukkit.AntiHack;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;

public abstract class Module implements Listener{

	/**
	 * A second module with the same name replaces the first.
	 */
	private static HashMap<String, Module> modules = new HashMap<>();

	public abstract String getName();

	public abstract boolean hasListener();

	/**
	 * Whether Checks.<name>.Enabled is true in the config.
	 */
	public boolean isEnabled() {
		return AntiHack.getPlugin(AntiHack.class).getConfig().getBoolean("Checks." + getName() + ".Enabled");
	}

	public static void registerModule(Module m) {
		if (!m.isEnabled()) {
			return;
		}
		modules.put(m.getName(), m);
		if (m.hasListener()) {
			Bukkit.getPluginManager().registerEvents(m, AntiHack.getPlugin(AntiHack.class));
		}
	}

	/**
	 * Returns the live map, not a copy.
	 */
	public static HashMap<String, Module> getModules() {
		return modules;
	}

}
