// Minecraft 1.8 stand-in.
package net.minecraft.server.v1_8_R1;

import java.util.ArrayList;
import java.util.List;

public class PacketPlayOutPlayerInfo extends Packet {

	private EnumPlayerInfoAction a;
	private List<PlayerInfoData> b = new ArrayList<>();
}
