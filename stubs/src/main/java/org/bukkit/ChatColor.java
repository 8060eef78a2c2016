// Bukkit stand-in.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {

	public static String translateAlternateColorCodes(char alt, String text) {
		// Keeps the case of the code letter, unlike Bukkit, which lowercases it.
		return text.replaceAll(Pattern.quote(String.valueOf(alt)) + "([0-9A-FK-ORa-fk-or])", "\u00a7$1");
	}
}
