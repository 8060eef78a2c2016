// CraftBukkit 1.8 stand-in.
package org.bukkit.craftbukkit.v1_8_R1.util;

import net.minecraft.server.v1_8_R1.IChatBaseComponent;

public final class CraftChatMessage {

	public static IChatBaseComponent[] fromString(String message) {
		// Gives one component holding the raw text, whereas CraftBukkit parses colour codes and
		// splits lines.
		return new IChatBaseComponent[] {new IChatBaseComponent(message)};
	}
}
