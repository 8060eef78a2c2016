// Stand-in for the netty of Minecraft 1.7.10, compile-only.
package net.minecraft.util.io.netty.channel;

public class ChannelInboundHandlerAdapter implements ChannelHandler {

	public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
	}
}
