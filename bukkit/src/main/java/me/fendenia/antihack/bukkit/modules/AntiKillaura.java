/*
 * Killaura check built on fake players. While the check is enabled, a repeating task spawns three
 * fake players around every online player every 100 ticks and stores them in the shared players
 * map, and each batch removes itself after the configured SeeTime. Joining players get a
 * PacketReader injected. AntiHack.onDisable reads the same map to destroy any leftovers.
 */
package me.fendenia.antihack.bukkit.modules;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import me.fendenia.antihack.bukkit.AntiHack;
import me.fendenia.antihack.bukkit.utils.Module;
import me.fendenia.antihack.bukkit.utils.fakeplayer.FakePlayer;
import me.fendenia.antihack.bukkit.utils.packetreader.PacketReader;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class AntiKillaura extends Module implements Listener {
	/**
	 * Maps each online player to their latest fake-player batch; each check run replaces the
	 * previous entry.
	 */
	public static Map<Player, List<FakePlayer>> players = new HashMap<>();
	
	private class AntiKillauraCheck implements Runnable {
		@Override
		public void run() {
			for (Player all : Bukkit.getOnlinePlayers()) {
				players.put(all, spawn(all));
			}
		}
	}
	
	/**
	 * When enabled, starts the repeating check 100 ticks after construction, then every 100 ticks.
	 */
	public AntiKillaura(){
		// A disabled check schedules nothing, and registerModule skips it as well.
		if(!isEnabled()){
			return;
		}
		Bukkit.getScheduler().scheduleSyncRepeatingTask(AntiHack.getPlugin(AntiHack.class), new AntiKillauraCheck(), 100, 100);
	}
	
	// Spawns three fake players around the given player at the configured offsets and removes them after SeeTime ticks
	public List<FakePlayer> spawn(Player p){
		List<FakePlayer> fakePlayers = new ArrayList<>();
		FileConfiguration fc = AntiHack.getPlugin(AntiHack.class).getConfig();
		final FakePlayer fp1 = FakePlayer.newFakePlayer(getRandomName(), p.getLocation().clone().add(fc.getDouble("Checks.AntiKillaura.NPC1.SpawnRelX"), fc.getDouble("Checks.AntiKillaura.NPC1.SpawnRelY"), fc.getDouble("Checks.AntiKillaura.NPC1.SpawnRelZ")), p);
		// If newFakePlayer returns null, the spawn ends with the list still empty and no removal
		// task is scheduled.
		if(fp1 == null){
			return fakePlayers;
		}
		fp1.spawn();
		final FakePlayer fp2 = FakePlayer.newFakePlayer(getRandomName(), p.getLocation().clone().add(fc.getDouble("Checks.AntiKillaura.NPC2.SpawnRelX"), fc.getDouble("Checks.AntiKillaura.NPC2.SpawnRelY"), fc.getDouble("Checks.AntiKillaura.NPC2.SpawnRelZ")), p);
		if(fp2 == null){
			return fakePlayers;
		}
		fp2.spawn();
		final FakePlayer fp3 = FakePlayer.newFakePlayer(getRandomName(), p.getLocation().clone().add(fc.getDouble("Checks.AntiKillaura.NPC3.SpawnRelX"), fc.getDouble("Checks.AntiKillaura.NPC3.SpawnRelY"), fc.getDouble("Checks.AntiKillaura.NPC3.SpawnRelZ")), p);
		if(fp3 == null){
			return fakePlayers;
		}
		fp3.spawn();
		fakePlayers.add(fp1);
		fakePlayers.add(fp2);
		fakePlayers.add(fp3);
		// Removal runs after SeeTime ticks. remove(p, fakePlayers) drops the map entry only if it
		// still holds this batch, so with a SeeTime of 120 the newer batch stored 100 ticks later
		// stays mapped.
		Bukkit.getScheduler().runTaskLater(AntiHack.getPlugin(AntiHack.class), new Runnable(){
			public void run(){
				fp1.destroy();
				fp2.destroy();
				fp3.destroy();
				AntiKillaura.players.remove(p, fakePlayers);
			}
		}, fc.getInt("Checks.AntiKillaura.SeeTime"));
		return fakePlayers;
	}
	
	/**
	 * Gives a new random name on each call: 12 random bytes decoded with the platform default
	 * charset.
	 */
	private String getRandomName(){
		Random random = new Random();
		byte[] bytes = new byte[12];
		random.nextBytes(bytes);
		return new String(bytes);
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		// A null reader is skipped, which leaves that player without injection.
		PacketReader pr = PacketReader.newPacketReader(e.getPlayer());
		if(pr != null){
			pr.inject();
		}
	}

	@Override
	public String getName() {
		return "AntiKillaura";
	}

	@Override
	public boolean hasListener() {
		return true;
	}
	
}
