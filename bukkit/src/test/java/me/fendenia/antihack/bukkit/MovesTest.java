/*
 * Drives the movement checks with three players: Cheater at ping 42, Admin with
 * sAntiHack.Notifications and Other without it. Each test moves Cheater and reads the kick reasons
 * and the chat that each player got.
 */
package me.fendenia.antihack.bukkit;

import static org.junit.Assert.*;

import java.util.Collections;

import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.junit.Before;
import org.junit.Test;

public class MovesTest extends PluginTest {

	private CraftPlayer cheater, admin, other;

	@Before
	public void join() throws Exception {
		start(null);
		cheater = server.join("Cheater", 42);
		admin = server.join("Admin", 0);
		admin.permissions.add("sAntiHack.Notifications");
		other = server.join("Other", 0);
	}

	@Test
	public void flyKicksAndNotifiesHolders() {
		// A rise of 1.4 and a return to 64 pass, and the 1.5 rise after them kicks.
		server.move(cheater, 0.5, 65.4, 0.5);
		server.move(cheater, 0.5, 64, 0.5);
		assertNull(cheater.kickReason);
		server.move(cheater, 0.5, 65.5, 0.5);
		assertEquals("§cYou were kicked for Fly!", cheater.kickReason);
		// Ping 42 comes from the join and tps 20 from the server's recent tick rates.
		assertEquals(Collections.singletonList("§7[§csAntiHack§7] §eCheater §7was kicked for §cFly §7(ping 42, tps 20)"), admin.messages);
		assertTrue(other.messages.isEmpty());
	}

	@Test
	public void glideKicksOverAirOnly() {
		// A drop of 0.125 from 64 passes, but the same drop from 65.25 kicks for Glide.
		server.move(cheater, 0.5, 63.875, 0.5);
		assertNull(cheater.kickReason);
		server.move(cheater, 0.5, 65.25, 0.5);
		server.move(cheater, 0.5, 65.125, 0.5);
		assertEquals("§cYou were kicked for Glide!", cheater.kickReason);
	}

	@Test
	public void fastLadderKicksOffTheGroundOnly() {
		// The first 0.36 step starts on the ground and passes, and the next one, made in the air,
		// kicks.
		server.move(cheater, 0.5, 64.36, 0.5);
		assertNull(cheater.kickReason);
		server.move(cheater, 0.5, 64.72, 0.5);
		assertEquals("§cYou were kicked for FastLadder!", cheater.kickReason);
	}

	@Test
	public void bypassHoldersAreNeverKicked() {
		// The three kicking moves from above, repeated with the bypass permission.
		cheater.permissions.add("sAntiHack.Bypass");
		server.move(cheater, 0.5, 65.5, 0.5);
		server.move(cheater, 0.5, 65.375, 0.5);
		server.move(cheater, 0.5, 65.735, 0.5);
		assertNull(cheater.kickReason);
		assertTrue(admin.messages.isEmpty());
	}
}
