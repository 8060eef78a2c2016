/*
 * Walks from the Bukkit player through playerConnection to networkManager and keeps that manager's
 * netty channel, then adds and removes a handler under the fixed name sAntiHack. Because the
 * handler has a name, removing it needs no reference to it. A second inject on the same channel
 * collides with the name already there, which netty rejects.
 */
package me.fendenia.antihack.bukkit.utils.packetreader;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import me.fendenia.antihack.bukkit.utils.Reflections;

import org.bukkit.entity.Player;

/**
 * Hands each packet the player sends to readPacket, through a handler placed before
 * "packet_handler" in the player's netty channel.
 */
public class PacketReader_v1_8_R1 extends PacketReader {

    private Channel channel;

    public PacketReader_v1_8_R1(Player player) {
        super(player);
        Object networkManager = Reflections.getValue(Reflections.getValue(Reflections.getNMSPlayer(player), "playerConnection"), "networkManager");
        this.channel = (Channel) Reflections.getValue(networkManager, Channel.class);
    }

    @Override
    public void inject() {
        channel.pipeline().addBefore("packet_handler", "sAntiHack", new ChannelInboundHandlerAdapter() {
            @Override
            public void channelRead(ChannelHandlerContext ctx, Object packet) throws Exception {
                // readPacket sees the packet before the server handles it.
                readPacket(packet);
                // Forwards to packet_handler so that the server still gets each packet.
                super.channelRead(ctx, packet);
            }
        });
    }

    @Override
    public void uninject() {
        channel.pipeline().remove("sAntiHack");
    }
}
