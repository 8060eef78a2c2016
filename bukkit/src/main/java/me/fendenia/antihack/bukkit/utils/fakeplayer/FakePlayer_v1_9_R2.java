/*
 * Fake player for 1.9_R2, which uses the 1.9_R1 spawn layout unchanged.
 */
package me.fendenia.antihack.bukkit.utils.fakeplayer;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class FakePlayer_v1_9_R2 extends FakePlayer_v1_9_R1 {

    public FakePlayer_v1_9_R2(String name, Location location, Player see) {
        super(name, location, see);
    }
}
