package me.fendenia.antihack.bukkit.utils.packetreader;

import java.lang.reflect.InvocationTargetException;

import me.fendenia.antihack.bukkit.utils.Reflections;

import org.bukkit.entity.Player;

/**
 * Chooses a version-specific reader once; instances are created per player through reflection.
 */
public abstract class PacketReader {

    private static Class<? extends PacketReader> used;
    
    /**
     * Must run before newPacketReader; an unlisted version leaves used null and later creation
     * throws a NullPointerException.
     */
    public static void setup() {
        String version = Reflections.getVersion();
        if (version.equalsIgnoreCase("v1_7_R4")) {
            used = PacketReader_v1_7_R4.class;
        } else if (version.equalsIgnoreCase("v1_8_R1")) {
            used = PacketReader_v1_8_R1.class;
        } else if (version.equalsIgnoreCase("v1_8_R2")) {
            used = PacketReader_v1_8_R2.class;
        } else if (version.equalsIgnoreCase("v1_8_R3")) {
            used = PacketReader_v1_8_R3.class;
        } else if (version.equalsIgnoreCase("v1_9_R1")) {
        	used = PacketReader_v1_9_R1.class;
        } else if (version.equalsIgnoreCase("v1_9_R2")) {
            used = PacketReader_v1_9_R2.class;
        } else if (version.equalsIgnoreCase("v1_10_R1")) {
            used = PacketReader_v1_10_R1.class;
        }
    }
    
    /**
     * Subclasses need a public (Player) constructor; reflective failures are printed and null is
     * returned.
     */
    public static PacketReader newPacketReader(Player p) {
        try {
            return used.getConstructor(Player.class).newInstance(p);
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
    
    abstract public void inject();
    abstract public void uninject();
    abstract public void readPacket(Object packet);
}
