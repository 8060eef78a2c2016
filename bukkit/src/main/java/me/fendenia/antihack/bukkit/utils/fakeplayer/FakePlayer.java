/*
 * Picks, once per server, the fake player class matching the running server version, then builds
 * instances of it by reflection so callers only see this abstract type. setup fills the shared
 * static class that newFakePlayer reads. Each instance then sends packets that make a player
 * entity appear or vanish for one viewer.
 */
package me.fendenia.antihack.bukkit.utils.fakeplayer;

import java.lang.reflect.InvocationTargetException;

import me.fendenia.antihack.bukkit.utils.Reflections;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public abstract class FakePlayer {

    /**
     * Shared by all callers; null until setup matches a version, and a later setup call with no
     * match keeps the earlier value.
     */
    private static Class<? extends FakePlayer> used;
    
    /**
     * Must run before newFakePlayer; on an unlisted version used stays null and every later
     * newFakePlayer call returns null.
     */
    public static void setup() {
        String version = Reflections.getVersion();
        if (version.equalsIgnoreCase("v1_7_R4")) {
            used = FakePlayer_v1_7_R4.class;
        } else if (version.equalsIgnoreCase("v1_8_R1")) {
            used = FakePlayer_v1_8_R1.class;
        } else if (version.equalsIgnoreCase("v1_8_R2")) {
            used = FakePlayer_v1_8_R2.class;
        } else if (version.equalsIgnoreCase("v1_8_R3")) {
            used = FakePlayer_v1_8_R3.class;
        } else if (version.equalsIgnoreCase("v1_9_R1")) {
        	used = FakePlayer_v1_9_R1.class;
        } else if (version.equalsIgnoreCase("v1_9_R2")) {
            used = FakePlayer_v1_9_R2.class;
        } else if (version.equalsIgnoreCase("v1_10_R1")) {
            used = FakePlayer_v1_10_R1.class;
        }
    }
    
    public static FakePlayer newFakePlayer(String name, Location location, Player see) {
        if (used == null) {
            return null;
        }
        try {
            // Each subclass needs a public constructor taking exactly (String, Location, Player).
            // Any reflective failure, including an exception thrown inside that constructor, is
            // printed and ends in the null below, so callers must check for null.
            return used.getConstructor(String.class, Location.class, Player.class).newInstance(name, location, see);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    abstract public void spawn();
    abstract public void destroy();
    abstract public void addToTablist();
    abstract public void removeFromTablist();
    abstract public int getEntityID();
}
