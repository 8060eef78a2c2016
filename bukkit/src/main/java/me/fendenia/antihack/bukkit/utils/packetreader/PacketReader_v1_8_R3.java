/*
 * Packet reader for 1.8_R3, using the 1.8_R1 injection unchanged.
 */
package me.fendenia.antihack.bukkit.utils.packetreader;

import org.bukkit.entity.Player;

public class PacketReader_v1_8_R3 extends PacketReader_v1_8_R1 {

    public PacketReader_v1_8_R3(Player player) {
        super(player);
    }
}
