// Minecraft 1.8 stand-in: a tab-list entry.
package net.minecraft.server.v1_8_R1;

import com.mojang.authlib.GameProfile;

public class PlayerInfoData {

	private final GameProfile profile;

	/**
	 * Real also keeps ping, gamemode, name.
	 */
	public PlayerInfoData(PacketPlayOutPlayerInfo packet, GameProfile profile, int ping, EnumGamemode gamemode, IChatBaseComponent name) {
		this.profile = profile;
	}

	@Override
	public String toString() {
		return "[" + profile + "]";
	}
}
