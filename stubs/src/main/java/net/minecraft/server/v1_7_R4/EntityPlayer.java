// Minecraft 1.7.10 stand-in, compile-only.
package net.minecraft.server.v1_7_R4;

import net.minecraft.util.com.mojang.authlib.GameProfile;

public class EntityPlayer extends Entity {

	/**
	 * Builds nothing, unlike the real player constructor.
	 */
	public EntityPlayer(MinecraftServer server, WorldServer world, GameProfile profile, PlayerInteractManager manager) {
	}
}
