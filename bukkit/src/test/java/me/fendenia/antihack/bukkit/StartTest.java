/*
 * Checks what enabling and disabling do: the config file that gets written, which modules
 * register, and whether the Killaura cycle sends packets.
 */
package me.fendenia.antihack.bukkit;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import me.fendenia.antihack.bukkit.utils.Module;

import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.junit.Before;
import org.junit.Test;

public class StartTest extends PluginTest {

	@Before
	public void clearModules() {
		// The module map is static and survives between tests, so each test starts it empty.
		Module.getModules().clear();
	}

	@Test
	public void enableWritesConfigAndDisableEndsKillauraCycle() throws Exception {
		start(null);
		assertTrue(new File(folder.getRoot(), "plugins/sAntiHack/config.yml").exists());
		assertEquals(4, Module.getModules().size());
		CraftPlayer p = server.join("Steve", 0);
		// After stop, 200 ticks send the joined player no packets.
		server.stop();
		server.tick(200);
		assertTrue(p.getHandle().playerConnection.sent.isEmpty());
	}

	@Test
	public void enableAddsUpdaterFlagAndRegistersEnabledModulesOnly() throws Exception {
		start("Checks:\n  AntiFly:\n    Enabled: true\n  AntiKillaura:\n    Enabled: false\n");
		String config = new String(Files.readAllBytes(new File(folder.getRoot(), "plugins/sAntiHack/config.yml").toPath()), "UTF-8");
		// The key missing from the given config is added with the value true.
		assertTrue(config.contains("EnableAutoUpdater: true"));
		assertEquals(Collections.singleton("AntiFly"), Module.getModules().keySet());
		CraftPlayer p = server.join("Steve", 0);
		server.tick(100);
		// With Killaura disabled, no fake players are sent.
		assertTrue(p.getHandle().playerConnection.sent.isEmpty());
	}
}
