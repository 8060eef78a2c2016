/*
 * Checks the Killaura fake players through the packets that the test server records for each
 * connection: three fakes appear and later vanish, attacks on them kick, and removing the handler
 * stops the reading.
 */
package me.fendenia.antihack.bukkit;

import static org.junit.Assert.*;

import java.util.List;

import me.fendenia.antihack.bukkit.modules.AntiKillaura;
import me.fendenia.antihack.bukkit.utils.Reflections;
import me.fendenia.antihack.bukkit.utils.packetreader.PacketReader;

import net.minecraft.server.v1_8_R1.Packet;

import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.junit.Before;
import org.junit.Test;

public class AntiKillauraTest extends PluginTest {

	private CraftPlayer player;
	private List<Packet> sent;

	@Before
	public void join() throws Exception {
		start(null);
		player = server.join("Steve", 0);
		// The live list that each sendPacket appends to, in the order of sending.
		sent = player.getHandle().playerConnection.sent;
		server.tick(100);
	}

	private int fakeId(int i) {
		// Packets alternate info and spawn for each fake, so fake i's spawn is at index 2i+1 (fake
		// 1 at index 3), and its field a holds the id.
		return (int) Reflections.getValue(sent.get(2 * i + 1), "a");
	}

	@Test
	public void showsThreeFakePlayersForSeeTimeTicks() {
		// the config's offsets from (0.5, 64, 0.5), in 1/32 block
		String[] at = {"c=80 d=2048 e=80", "c=-48 d=2048 e=80", "c=16 d=2112 e=-48"};
		assertEquals(6, sent.size());
		for (int i = 0; i < 3; i++) {
			assertTrue(sent.get(2 * i).toString().startsWith("PacketPlayOutPlayerInfo a=ADD_PLAYER"));
			assertTrue(sent.get(2 * i + 1).toString().contains(at[i]));
		}
		// 39 more ticks send nothing, and the 40th sends a removal pair for each fake.
		server.tick(39);
		assertEquals(6, sent.size());
		server.tick(1);
		assertEquals(12, sent.size());
		for (int i = 0; i < 3; i++) {
			assertTrue(sent.get(6 + 2 * i).toString().startsWith("PacketPlayOutPlayerInfo a=REMOVE_PLAYER"));
			assertEquals("PacketPlayOutEntityDestroy a=[" + fakeId(i) + "]", sent.get(7 + 2 * i).toString());
		}
		assertFalse(AntiKillaura.players.containsKey(player));
	}

	@Test
	public void attackOnAFakePlayerKicksAtTheNextTickUnlessBypassed() {
		// Entity 1 lies outside the 2000 to 3000 fake range and leads to no kick.
		server.attack(player, 1);
		player.permissions.add("sAntiHack.Bypass");
		server.attack(player, fakeId(1));
		server.tick(1);
		assertNull(player.kickReason);
		player.permissions.clear();
		// The kick waits for the next tick rather than coming with the attack.
		server.attack(player, fakeId(1));
		assertNull(player.kickReason);
		server.tick(1);
		assertEquals("§cYou were kicked for Killaura!", player.kickReason);
	}

	@Test
	public void attacksAreNotReadAfterUninject() {
		// A new reader removes the handler added at join, because removal goes by the handler's
		// name.
		PacketReader.newPacketReader(player).uninject();
		server.attack(player, fakeId(0));
		server.tick(1);
		assertNull(player.kickReason);
	}
}
