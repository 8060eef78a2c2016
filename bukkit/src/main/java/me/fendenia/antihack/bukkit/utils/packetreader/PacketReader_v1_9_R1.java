/*
 * Packet reader for 1.9_R1, using the 1.8_R1 injection unchanged.
 */
package me.fendenia.antihack.bukkit.utils.packetreader;

import org.bukkit.entity.Player;

public class PacketReader_v1_9_R1 extends PacketReader_v1_8_R1 {

    public PacketReader_v1_9_R1(Player player) {
        super(player);
    }
}
