/*
 * Fake player for 1.8_R3, which uses the 1.8_R2 packets and names unchanged.
 */
package me.fendenia.antihack.bukkit.utils.fakeplayer;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class FakePlayer_v1_8_R3 extends FakePlayer_v1_8_R2 {

    public FakePlayer_v1_8_R3(String name, Location location, Player see) {
        super(name, location, see);
    }
}
