/*
 * Plugin entry point. Enabling makes sure the config exists, optionally runs the update check,
 * sets up the fake-player and packet-reader helpers, then builds the four checks and passes them
 * to Module.registerModule, which keeps only the enabled ones. Disabling destroys the fake players
 * AntiKillaura still tracks and cancels this plugin's tasks.
 */
package me.fendenia.antihack.bukkit;

import java.util.List;

import me.fendenia.antihack.bukkit.modules.AntiFastLadder;
import me.fendenia.antihack.bukkit.modules.AntiFly;
import me.fendenia.antihack.bukkit.modules.AntiGlide;
import me.fendenia.antihack.bukkit.modules.AntiKillaura;
import me.fendenia.antihack.bukkit.update.FileUpdate;
import me.fendenia.antihack.bukkit.utils.Module;
import me.fendenia.antihack.bukkit.utils.fakeplayer.FakePlayer;
import me.fendenia.antihack.bukkit.utils.packetreader.PacketReader;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class AntiHack extends JavaPlugin{
	
	@Override
	public void onEnable(){
		// Writes the bundled config only when none exists on disk.
		saveDefaultConfig();
		FileConfiguration f = getConfig();
		// A config without this key gets it saved as true, so the updater runs by default.
		if(!f.contains("EnableAutoUpdater")){
			f.set("EnableAutoUpdater", true);
			saveConfig();
		}
		if(f.getBoolean("EnableAutoUpdater")){
			FileUpdate fu = new FileUpdate();
			fu.check();
		}
		FakePlayer.setup();
		PacketReader.setup();
		// get(0) throws if the plugin description lists no authors.
		System.out.println("[sAntiHack] Version " + getDescription().getVersion() + " by " + getDescription().getAuthors().get(0) + " enabled!");
		AntiKillaura ak = new AntiKillaura();
		AntiFly af = new AntiFly();
		AntiGlide ag = new AntiGlide();
		AntiFastLadder afl = new AntiFastLadder();
		Module.registerModule(ak);
		Module.registerModule(af);
		Module.registerModule(ag);
		Module.registerModule(afl);
		// Counts only the modules that passed the Enabled check.
		System.out.println("[sAntiHack] Loaded " + Module.getModules().size() + " Modules!");
	}
	
	@Override
	public void onDisable(){
		// Removes the fake players still shown, then stops the AntiKillaura repeating task and
		// their pending removals.
		for(List<FakePlayer> fakePlayers : AntiKillaura.players.values()){
			for(FakePlayer fp : fakePlayers){
				fp.destroy();
			}
		}
		Bukkit.getScheduler().cancelTasks(this);
	}
}
