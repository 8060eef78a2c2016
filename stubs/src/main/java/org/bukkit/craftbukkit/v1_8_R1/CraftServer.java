// CraftBukkit 1.8 stand-in: one flat world, console players, ticks on demand.
package org.bukkit.craftbukkit.v1_8_R1;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import io.netty.channel.embedded.EmbeddedChannel;
import net.minecraft.server.v1_8_R1.PacketPlayInUseEntity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class CraftServer {

	public final World world = new World("world");
	public final List<Player> players = new ArrayList<>();
	public final BukkitScheduler scheduler = new BukkitScheduler();
	public final PluginManager pluginManager = new PluginManager();
	public final File pluginsFolder;
	private final List<JavaPlugin> plugins = new ArrayList<>();

	public CraftServer(File folder) {
		pluginsFolder = new File(folder, "plugins");
		Bukkit.setServer(this);
	}

	/** Enables each jar in plugins/, first installing its update from plugins/update/. */
	public void loadPlugins() throws Exception {
		File[] jars = pluginsFolder.listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			File update = new File(Bukkit.getUpdateFolderFile(), jar.getName());
			if (update.exists()) {
				Files.move(update.toPath(), jar.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			// Enables each jar right after loading it, in listing order, whereas Bukkit loads all
			// plugins first and orders them by their dependencies.
			enable(new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader()));
		}
	}

	public JavaPlugin enable(ClassLoader loader) throws ReflectiveOperationException {
		JavaPlugin plugin = JavaPlugin.enable(loader, pluginsFolder);
		plugins.add(plugin);
		return plugin;
	}

	public CraftPlayer join(String name, int ping) {
		CraftPlayer player = new CraftPlayer(name, new Location(world, 0.5, 64, 0.5), ping);
		players.add(player);
		System.out.println("[Server] " + name + " joined");
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public CraftPlayer getPlayer(String name) {
		for (Player player : players) {
			if (player.getName().equals(name)) {
				return (CraftPlayer) player;
			}
		}
		throw new IllegalArgumentException("No player " + name + " online");
	}

	/** The handlers see the player still at the old location; it changes after them. */
	public void move(Player player, double x, double y, double z) {
		Location to = new Location(world, x, y, z);
		pluginManager.callEvent(new PlayerMoveEvent(player, player.getLocation().clone(), to));
		// Nothing can cancel the move, unlike Bukkit, where cancelling sends the player back to
		// the from location.
		player.location = to;
	}

	/** A hit on the entity, as the client sends it. */
	public void attack(CraftPlayer player, int entityId) {
		((EmbeddedChannel) player.getHandle().playerConnection.networkManager.channel).writeInbound(new PacketPlayInUseEntity(entityId));
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			scheduler.tick();
		}
	}

	public void stop() {
		// Only calls onDisable, whereas Bukkit also cancels the plugin's tasks and unregisters its
		// listeners.
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}
}
