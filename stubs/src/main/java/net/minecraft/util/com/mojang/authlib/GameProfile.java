// Stand-in for the authlib of Minecraft 1.7.10, compile-only.
package net.minecraft.util.com.mojang.authlib;

import java.util.UUID;

public class GameProfile {

	public GameProfile(UUID id, String name) {
	}

	/**
	 * Returns null, while the real profile returns its id.
	 */
	public UUID getId() {
		return null;
	}
}
