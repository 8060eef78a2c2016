// Bukkit stand-in.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {

	/** Turns alt followed by a colour or format code into the section sign and that code. */
	public static String translateAlternateColorCodes(char alt, String text) {
		return text.replaceAll(Pattern.quote(String.valueOf(alt)) + "([0-9A-FK-ORa-fk-or])", "\u00a7$1");
	}
}
