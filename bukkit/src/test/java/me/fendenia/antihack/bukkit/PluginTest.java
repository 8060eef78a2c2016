package me.fendenia.antihack.bukkit;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.craftbukkit.v1_8_R1.CraftServer;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

public abstract class PluginTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected CraftServer server;

	/** Starts the stand-in server with sAntiHack as its start does, writing config.yml first when given. */
	protected void start(String config) throws Exception {
		// Each test gets its own server in a fresh temporary folder.
		server = new CraftServer(folder.getRoot());
		if (config != null) {
			File dir = new File(folder.getRoot(), "plugins/sAntiHack");
			dir.mkdirs();
			Files.write(new File(dir, "config.yml").toPath(), config.getBytes("UTF-8"));
		}
		// Enabling reads config.yml, so the file must be written before this call.
		server.enable(getClass().getClassLoader());
	}
}
