/*
 * Shows a fake player to one viewer by sending packets only; no entity is added to the server.
 * spawn sends a tab-list ADD_PLAYER packet and then the named-entity spawn packet, and destroy
 * sends REMOVE_PLAYER and then the entity destroy packet. Packet fields are set by their names a
 * to i, and later versions change the layout by overriding setPositionAndWatcher and the gamemode
 * class name.
 */
package me.fendenia.antihack.bukkit.utils.fakeplayer;

import com.mojang.authlib.GameProfile;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

import me.fendenia.antihack.bukkit.utils.Reflections;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * The packet-only fake player of FakePlayer_v1_8_R1, reaching this version's classes through
 * Reflections: from here on PlayerInfoData and EnumPlayerInfoAction are nested in
 * PacketPlayOutPlayerInfo.
 */
public class FakePlayer_v1_8_R2 extends FakePlayer {

    /**
     * The id that the spawn and destroy packets name and that getEntityID returns.
     */
    private int entityID;
    /**
     * Protected so that the 1.9 layout can read the coordinates.
     */
    protected Location location;
    private GameProfile gameprofile;
    /**
     * The only player the packets go to.
     */
    private Player see;
    // EnumGamemode is nested in WorldSettings up to 1.9_R2.
    protected String gamemode = "WorldSettings$EnumGamemode";

    public FakePlayer_v1_8_R2(String name, Location location, Player see) {
        // Math.random() is below 1, so the ceiling of it times 1000 is at most 1000 and the id
        // lies between 2000 and 3000; a draw of 0.4321 gives 433 and the id 2433.
        this.entityID = ((int) Math.ceil(Math.random() * 1000)) + 2000;
        this.gameprofile = new GameProfile(UUID.randomUUID(), name);
        this.location = location;
        this.see = see;
    }

    @Override
    public void spawn() {
        try {
            // Built with the no-argument constructor and then filled field by field.
            Object packet = Reflections.getNMSClass("PacketPlayOutNamedEntitySpawn").newInstance();
            Reflections.setValue(packet, "a", entityID);
            Reflections.setValue(packet, "b", gameprofile.getId());
            // Angles become 1/256 turns: yaw 90 gives 64, and yaw 270 gives 192, which the byte
            // cast wraps to -64.
            Reflections.setValue(packet, "f", (byte) (location.getYaw() * 256.0F / 360.0F));
            Reflections.setValue(packet, "g", (byte) (location.getPitch() * 256.0F / 360.0F));
            // The null Entity is cast to Object so that newInstance gets one null argument, not a
            // null argument array.
            Object watcher = Reflections.getNMSClass("DataWatcher").getConstructor(Reflections.getNMSClass("Entity")).newInstance((Object) null);
            setPositionAndWatcher(packet, watcher);
            // The tab-list entry goes out before the spawn packet.
            addToTablist();
            Reflections.sendPacket(see, packet);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fixed-point position in 1/32 block, item in hand, and the watcher with health and skin layers.
     */
    protected void setPositionAndWatcher(Object packet, Object watcher) throws ReflectiveOperationException {
        // Floors, so negatives round down: x 2.5 gives 80 and x -1.5 gives -48.
        Reflections.setValue(packet, "c", (int) Math.floor(location.getX() * 32.0D));
        Reflections.setValue(packet, "d", (int) Math.floor(location.getY() * 32.0D));
        Reflections.setValue(packet, "e", (int) Math.floor(location.getZ() * 32.0D));
        Reflections.setValue(packet, "h", 0);
        // The literals box to Float and Byte because a takes an Object value.
        Method a = watcher.getClass().getMethod("a", int.class, Object.class);
        a.invoke(watcher, 6, 20F);
        a.invoke(watcher, 10, (byte) 127);
        Reflections.setValue(packet, "i", watcher);
    }

    @Override
    public void destroy() {
        try {
            Object packet = Reflections.getNMSClass("PacketPlayOutEntityDestroy").getConstructor(int[].class).newInstance((Object) new int[] {entityID});
            // The tab-list entry is removed before the entity.
            removeFromTablist();
            Reflections.sendPacket(see, packet);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addToTablist() {
        sendPlayerInfo("ADD_PLAYER");
    }

    @Override
    public void removeFromTablist() {
        sendPlayerInfo("REMOVE_PLAYER");
    }

    /**
     * Sends one PacketPlayOutPlayerInfo that holds a single entry for this profile, with ping 1
     * and gamemode NOT_SET, under the action named by the action argument.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void sendPlayerInfo(String action) {
        try {
            Class<?> info = Reflections.getNMSClass("PacketPlayOutPlayerInfo");
            // Resolved from the gamemode field, which FakePlayer_v1_10_R1 points at a top-level
            // EnumGamemode.
            Class gamemodes = Reflections.getNMSClass(gamemode);
            Object packet = info.newInstance();
            // fromString gives an array of components, and the first one carries the name.
            Object name = ((Object[]) Class.forName("org.bukkit.craftbukkit." + Reflections.getVersion() + ".util.CraftChatMessage").getMethod("fromString", String.class).invoke(null, gameprofile.getName()))[0];
            // The packet is passed first, as the enclosing instance of the nested data class.
            Object data = Reflections.getNMSClass("PacketPlayOutPlayerInfo$PlayerInfoData").getConstructor(info, GameProfile.class, int.class, gamemodes, Reflections.getNMSClass("IChatBaseComponent"))
                    .newInstance(packet, gameprofile, 1, Enum.valueOf(gamemodes, "NOT_SET"), name);
            ((List<Object>) Reflections.getValue(packet, "b")).add(data);
            // The raw Class cast lets Enum.valueOf take a class that was found by reflection.
            Reflections.setValue(packet, "a", Enum.valueOf((Class) Reflections.getNMSClass("PacketPlayOutPlayerInfo$EnumPlayerInfoAction"), action));
            Reflections.sendPacket(see, packet);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getEntityID() {
        return entityID;
    }
}
