/*
 * Enables the test server of the modules project with its default config and checks that a move up
 * to y 65.5 kicks with the Fly (or related) message.
 */
package me.fendenia.antihack.bukkit.modules;

import static org.junit.Assert.assertEquals;

import org.bukkit.craftbukkit.v1_8_R1.CraftServer;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AntiFlyTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void riseOfOneAndAHalfKicksForFlyOrRelated() throws Exception {
		CraftServer server = new CraftServer(folder.getRoot());
		server.enable(getClass().getClassLoader());
		CraftPlayer cheater = server.join("Cheater", 0);
		server.move(cheater, 0.5, 65.5, 0.5);
		assertEquals("§cYou were kicked for Fly (or related)!", cheater.kickReason);
	}
}
