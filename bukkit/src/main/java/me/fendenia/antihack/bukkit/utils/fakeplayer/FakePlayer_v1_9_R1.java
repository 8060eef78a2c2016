package me.fendenia.antihack.bukkit.utils.fakeplayer;

import me.fendenia.antihack.bukkit.utils.Reflections;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * From 1.9 on the spawn packet holds the position as doubles and no item in hand.
 */
public class FakePlayer_v1_9_R1 extends FakePlayer_v1_8_R2 {

    public FakePlayer_v1_9_R1(String name, Location location, Player see) {
        super(name, location, see);
    }

    /**
     * The 1.9 DataWatcher takes its entries in another form, so it is sent empty.
     */
    @Override
    protected void setPositionAndWatcher(Object packet, Object watcher) {
        // This override sets only c, d, e and h. Any other field of the packet keeps what the
        // caller gave it.
        Reflections.setValue(packet, "c", location.getX());
        Reflections.setValue(packet, "d", location.getY());
        Reflections.setValue(packet, "e", location.getZ());
        Reflections.setValue(packet, "h", watcher);
    }
}
