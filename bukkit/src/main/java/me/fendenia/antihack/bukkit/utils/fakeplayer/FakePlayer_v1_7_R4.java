/*
 * Fakes a player entity that only one viewer sees on a 1.7 server by building spawn, destroy and
 * tab-list packets by hand and sending them to that viewer alone. spawn fills the spawn packet's
 * fields by reflection, sends the tab-list entry first, then the spawn; destroy reverses this.
 * Each tab-list packet needs a server-side player object, built on every call in the viewer's
 * current world from the same game profile.
 */
package me.fendenia.antihack.bukkit.utils.fakeplayer;

import java.util.UUID;

import me.fendenia.antihack.bukkit.utils.Reflections;

import net.minecraft.server.v1_7_R4.DataWatcher;
import net.minecraft.server.v1_7_R4.EntityPlayer;
import net.minecraft.server.v1_7_R4.MathHelper;
import net.minecraft.server.v1_7_R4.MinecraftServer;
import net.minecraft.server.v1_7_R4.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_7_R4.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_7_R4.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_7_R4.PlayerInteractManager;
import net.minecraft.server.v1_7_R4.World;
import net.minecraft.server.v1_7_R4.WorldServer;
import net.minecraft.util.com.mojang.authlib.GameProfile;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class FakePlayer_v1_7_R4 extends FakePlayer {

    private int entityID;
    private Location location;
    private GameProfile gameprofile;
    private Player see;

    public FakePlayer_v1_7_R4(String name, Location location, Player see) {
        // Math.random() is in [0,1), so ceil gives 0 to 1000 and IDs fall in 2000 to 3000. This ID
        // is what destroy and the packet reader match against.
        this.entityID = ((int) Math.ceil(Math.random() * 1000)) + 2000;
        this.gameprofile = new GameProfile(UUID.randomUUID(), name);
        this.location = location;
        this.see = see;
    }
    
    @Override
    public void spawn() {
        PacketPlayOutNamedEntitySpawn packet = new PacketPlayOutNamedEntitySpawn();
        Reflections.setValue(packet, "a", entityID);
        Reflections.setValue(packet, "b", gameprofile.getId());
        // Positions go out as fixed-point values, 32 units per block, floored: x 10.5 becomes 336
        // and x -0.1 becomes -4.
        Reflections.setValue(packet, "c", MathHelper.floor(location.getX() * 32.0D));
        Reflections.setValue(packet, "d", MathHelper.floor(location.getY() * 32.0D));
        Reflections.setValue(packet, "e", MathHelper.floor(location.getZ() * 32.0D));
        // Angles map 360 degrees onto 256 steps and are narrowed to a byte: yaw 90 gives 64, and
        // yaw 270 gives 192, stored as -64.
        Reflections.setValue(packet, "f", (byte) (location.getYaw() * 256.0F / 360.0F));
        Reflections.setValue(packet, "g", (byte) (location.getPitch() * 256.0F / 360.0F));
        Reflections.setValue(packet, "h", 0); // should be item in hand
        DataWatcher watcher = new DataWatcher(null);
        watcher.a(6, 20F); // health
        watcher.a(10, (byte) 127);
        Reflections.setValue(packet, "i", watcher);
        // The tab-list entry carries the same profile UUID put in field b, and it is sent before
        // the spawn packet.
        addToTablist();
        Reflections.sendPacket(see, packet);
    }
    
    @SuppressWarnings("deprecation")
    @Override
    public void destroy() {
        PacketPlayOutEntityDestroy packet = new PacketPlayOutEntityDestroy(entityID);
        // The tab-list removal goes out before the entity destroy packet, the reverse of the order
        // in spawn.
        removeFromTablist();
        Reflections.sendPacket(see, packet);
    }
    
    @Override
    public void addToTablist() {
        // The temporary EntityPlayer is used only to build the packet, in whatever world the
        // viewer stands in at the time of the call.
        PacketPlayOutPlayerInfo packet = PacketPlayOutPlayerInfo.addPlayer(new EntityPlayer(MinecraftServer.getServer(), this.getWorldServer(this.see.getLocation().getWorld().getName()), this.gameprofile,
                new PlayerInteractManager(this.getWorld(this.see.getLocation().getWorld().getName()))));
        Reflections.sendPacket(see, packet);
    }
    
    @Override
    public void removeFromTablist() {
        PacketPlayOutPlayerInfo packet = PacketPlayOutPlayerInfo.removePlayer(new EntityPlayer(MinecraftServer.getServer(), this.getWorldServer(this.see.getLocation().getWorld().getName()), this.gameprofile,
                new PlayerInteractManager(this.getWorld(this.see.getLocation().getWorld().getName()))));
        Reflections.sendPacket(see, packet);
    }
    
    public WorldServer getWorldServer(String name) {
        for (WorldServer ws : MinecraftServer.getServer().worldServer) {
            // Names match case-insensitively. With no match this returns null, and getWorld then
            // fails with a NullPointerException.
            if (ws.getWorldData().getName().equalsIgnoreCase(name)) {
                return ws;
            }
        }
        return null;
    }

    public World getWorld(String name) {
        return getWorldServer(name).worldProvider.b;
    }

    @Override
    public int getEntityID() {
        return entityID;
    }
}
