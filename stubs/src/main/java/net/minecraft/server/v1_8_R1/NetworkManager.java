// Minecraft 1.8 stand-in: the last handler, "packet_handler", of the player's channel.
package net.minecraft.server.v1_8_R1;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.embedded.EmbeddedChannel;

public class NetworkManager extends ChannelInboundHandlerAdapter {

	public final Channel channel = new EmbeddedChannel();

	public NetworkManager() {
		channel.pipeline().addLast("packet_handler", this);
	}
}
