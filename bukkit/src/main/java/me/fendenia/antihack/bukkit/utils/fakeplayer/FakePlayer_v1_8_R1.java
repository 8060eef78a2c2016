/*
 * Same one-viewer fake player as the other versions, built for a 1.8 server. Spawn and destroy
 * follow the same steps: spawn sets the packet's fields by reflection and sends the tab-list entry
 * first, and destroy removes the entry before the entity. Tab-list packets here need no
 * server-side player: an empty info packet gets one entry for the game profile, and its action
 * field picks add or remove.
 */
package me.fendenia.antihack.bukkit.utils.fakeplayer;

import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.UUID;

import me.fendenia.antihack.bukkit.utils.Reflections;

import net.minecraft.server.v1_8_R1.DataWatcher;
import net.minecraft.server.v1_8_R1.EnumGamemode;
import net.minecraft.server.v1_8_R1.EnumPlayerInfoAction;
import net.minecraft.server.v1_8_R1.MathHelper;
import net.minecraft.server.v1_8_R1.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_8_R1.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_8_R1.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_8_R1.PlayerInfoData;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R1.util.CraftChatMessage;
import org.bukkit.entity.Player;

public class FakePlayer_v1_8_R1 extends FakePlayer {

    private int entityID;
    private Location location;
    private GameProfile gameprofile;
    private Player see;

    public FakePlayer_v1_8_R1(String name, Location location, Player see) {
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
        // x, y and z are multiplied by 32 and floored, so y 64.0 becomes 2048.
        Reflections.setValue(packet, "c", MathHelper.floor(location.getX() * 32.0D));
        Reflections.setValue(packet, "d", MathHelper.floor(location.getY() * 32.0D));
        Reflections.setValue(packet, "e", MathHelper.floor(location.getZ() * 32.0D));
        // Yaw 180 becomes 128, which the byte cast turns into -128.
        Reflections.setValue(packet, "f", (byte) (location.getYaw() * 256.0F / 360.0F));
        Reflections.setValue(packet, "g", (byte) (location.getPitch() * 256.0F / 360.0F));
        Reflections.setValue(packet, "h", 0); // should be item in hand
        DataWatcher watcher = new DataWatcher(null);
        watcher.a(6, 20F); // health
        watcher.a(10, (byte) 127); // skin layers
        Reflections.setValue(packet, "i", watcher);
        addToTablist();
        Reflections.sendPacket(see, packet);
    }
    
    @SuppressWarnings("deprecation")
    @Override
    public void destroy() {
        PacketPlayOutEntityDestroy packet = new PacketPlayOutEntityDestroy(entityID);
        removeFromTablist();
        Reflections.sendPacket(see, packet);
    }
    
    @Override
    public void addToTablist() {
        PacketPlayOutPlayerInfo packet = new PacketPlayOutPlayerInfo();
        // The entry takes the packet as its enclosing instance, the value 1, no game mode, and as
        // its display name the first chat component that CraftChatMessage.fromString builds from
        // the profile name.
        PlayerInfoData data = new PlayerInfoData(packet, gameprofile, 1, EnumGamemode.NOT_SET, CraftChatMessage.fromString(gameprofile.getName())[0]);
        // The new packet's own list in field b receives the single entry, and then the action goes
        // into field a.
        List<PlayerInfoData> players = (List<PlayerInfoData>) Reflections.getValue(packet, "b");
        players.add(data);
        Reflections.setValue(packet, "a", EnumPlayerInfoAction.ADD_PLAYER);
        Reflections.setValue(packet, "b", players);
        Reflections.sendPacket(see, packet);
    }
    
    @Override
    public void removeFromTablist() {
        PacketPlayOutPlayerInfo packet = new PacketPlayOutPlayerInfo();
        PlayerInfoData data = new PlayerInfoData(packet, gameprofile, 1, EnumGamemode.NOT_SET, CraftChatMessage.fromString(gameprofile.getName())[0]);
        List<PlayerInfoData> players = (List<PlayerInfoData>) Reflections.getValue(packet, "b");
        players.add(data);
        // Only the action differs from addToTablist. Removal still sends the full entry, built
        // from the same profile.
        Reflections.setValue(packet, "a", EnumPlayerInfoAction.REMOVE_PLAYER);
        Reflections.setValue(packet, "b", players);
        Reflections.sendPacket(see, packet);
    }
    
    @Override
    public int getEntityID() {
        return entityID;
    }
}
