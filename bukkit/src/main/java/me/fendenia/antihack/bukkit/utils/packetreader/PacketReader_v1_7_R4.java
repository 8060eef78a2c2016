/*
 * Reads the player's incoming packets under Minecraft 1.7.10. The constructor finds the channel
 * once. inject then adds a handler named sAntiHack before packet_handler, and uninject removes it
 * by that name, so any reader made for the same player can remove a handler that another reader
 * added.
 */
package me.fendenia.antihack.bukkit.utils.packetreader;

import me.fendenia.antihack.bukkit.utils.Reflections;

import net.minecraft.util.io.netty.channel.Channel;
import net.minecraft.util.io.netty.channel.ChannelHandlerContext;
import net.minecraft.util.io.netty.channel.ChannelInboundHandlerAdapter;

import org.bukkit.entity.Player;

/**
 * The reader of PacketReader_v1_8_R1 against the netty that Minecraft 1.7.10 relocates under
 * net.minecraft.util.io.netty: it loads no io.netty class.
 */
public class PacketReader_v1_7_R4 extends PacketReader {

    private Channel channel;

    public PacketReader_v1_7_R4(Player player) {
        super(player);
        Object networkManager = Reflections.getValue(Reflections.getValue(Reflections.getNMSPlayer(player), "playerConnection"), "networkManager");
        // Found by type rather than by name, because the field's name varies between versions.
        this.channel = (Channel) Reflections.getValue(networkManager, Channel.class);
    }

    @Override
    public void inject() {
        channel.pipeline().addBefore("packet_handler", "sAntiHack", new ChannelInboundHandlerAdapter() {
            @Override
            public void channelRead(ChannelHandlerContext ctx, Object packet) throws Exception {
                readPacket(packet);
                // Passes the packet on, without which packet_handler would never receive it.
                super.channelRead(ctx, packet);
            }
        });
    }

    @Override
    public void uninject() {
        channel.pipeline().remove("sAntiHack");
    }
}
