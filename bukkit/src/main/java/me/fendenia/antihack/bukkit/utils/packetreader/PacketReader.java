/*
 * Attaches a per-player packet listener, chosen for the running server version, and watches for
 * hits on that player's fake players. setup stores the matching subclass, newPacketReader builds
 * one bound to a player, and subclasses implement inject and uninject around readPacket.
 * readPacket looks up the fake players AntiKillaura keeps for the player. When a use-entity packet
 * names one of their entity IDs, it kicks the player and messages everyone holding the
 * notification permission.
 */
package me.fendenia.antihack.bukkit.utils.packetreader;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import me.fendenia.antihack.bukkit.AntiHack;
import me.fendenia.antihack.bukkit.modules.AntiKillaura;
import me.fendenia.antihack.bukkit.utils.ConfigManager;
import me.fendenia.antihack.bukkit.utils.Reflections;
import me.fendenia.antihack.bukkit.utils.fakeplayer.FakePlayer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public abstract class PacketReader {

    /**
     * Shared and set only by setup; null means every newPacketReader call returns null.
     */
    private static Class<? extends PacketReader> used;

    protected final Player player;

    protected PacketReader(Player player) {
        this.player = player;
    }
    
    /**
     * Must run before newPacketReader; an unlisted version leaves used null and later creation
     * returns null.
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
    
    public static PacketReader newPacketReader(Player p) {
        if (used == null) {
            return null;
        }
        try {
            // Subclasses need a public constructor taking exactly one Player. Reflective failures
            // are printed and fall through to the null below.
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

    /**
     * A PacketPlayInUseEntity aimed at one of the player's fake players is a kill-aura hit. Netty
     * reads packets on its own thread, so the kick and the notifications run on the server thread.
     */
    public void readPacket(Object packet) {
        List<FakePlayer> fakePlayers = AntiKillaura.players.get(player);
        // Cheap checks come first. A player with no registered fake players or with the bypass
        // permission is skipped, and only PacketPlayInUseEntity instances go on to have their
        // field a read.
        if (fakePlayers == null || player.hasPermission("sAntiHack.Bypass") || !Reflections.getNMSClass("PacketPlayInUseEntity").isInstance(packet)) {
            return;
        }
        // The cast unboxes field a as an Integer, the targeted entity ID, which is compared with
        // each fake player's ID below.
        int id = (int) Reflections.getValue(packet, "a");
        for (FakePlayer fp : fakePlayers) {
            if (fp.getEntityID() == id) {
                Bukkit.getScheduler().runTask(AntiHack.getPlugin(AntiHack.class), new Runnable() {
                    public void run() {
                        player.kickPlayer(ConfigManager.getKickMessage("Killaura"));
                        for (Player all : Bukkit.getOnlinePlayers()) {
                            if (all.hasPermission("sAntiHack.Notifications")) {
                                all.sendMessage(ConfigManager.getNotificationMessage(player, "Killaura"));
                            }
                        }
                    }
                });
                // One match is enough; returning here stops a second kick task from being
                // scheduled if several fake players share the ID.
                return;
            }
        }
    }
}
