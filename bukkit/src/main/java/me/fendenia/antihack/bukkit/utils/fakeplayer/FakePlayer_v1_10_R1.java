/*
 * Fake player for the 1.10_R1 server: keeps the 1.9_R2 packets and changes only the gamemode class
 * it looks up.
 */
package me.fendenia.antihack.bukkit.utils.fakeplayer;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class FakePlayer_v1_10_R1 extends FakePlayer_v1_9_R2 {

    public FakePlayer_v1_10_R1(String name, Location location, Player see) {
        super(name, location, see);
        // EnumGamemode stands alone from 1.10 on.
        this.gamemode = "EnumGamemode";
    }
}
