/*
 * Runs the updater against a local HTTP server that answers /version and /sAntiHack.jar, then
 * checks the update folder. Port 0 lets the system pick a free port, which UpdateURL then names.
 */
package me.fendenia.antihack.bukkit;

import static org.junit.Assert.*;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import me.fendenia.antihack.bukkit.utils.Module;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class FileUpdateTest extends PluginTest {

	private HttpServer http;
	private File update;

	@Before
	public void listen() throws Exception {
		http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		http.start();
		// Where Bukkit.getUpdateFolderFile puts the download in these tests.
		update = new File(folder.getRoot(), "plugins/update/sAntiHack.jar");
	}

	@After
	public void close() {
		http.stop(0);
	}

	private void serve(String version) throws Exception {
		for (final String[] file : new String[][] {{"/version", version}, {"/sAntiHack.jar", "jar"}}) {
			http.createContext(file[0], e -> {
				// The length counts chars, which equals the byte count for these ASCII bodies.
				e.sendResponseHeaders(200, file[1].length());
				e.getResponseBody().write(file[1].getBytes("UTF-8"));
				e.close();
			});
		}
		// The contexts are set up before start because enabling runs the check at once.
		start("UpdateURL: http://localhost:" + http.getAddress().getPort() + "\n");
	}

	@Test
	public void newerVersionIsDownloadedIntoTheUpdateFolder() throws Exception {
		// 1.1 differs from the running 1.0, so the jar is fetched; the trailing newline is
		// trimmed.
		serve("1.1\n");
		assertEquals("jar", new String(Files.readAllBytes(update.toPath()), "UTF-8"));
	}

	@Test
	public void sameVersionDownloadsNothing() throws Exception {
		serve("1.0\n");
		assertFalse(update.exists());
	}

	@Test
	public void unreachableUpdateURLLeavesThePluginEnabled() throws Exception {
		// Nothing listens on port 1, so the IOException is caught and enabling goes on.
		start("UpdateURL: http://localhost:1\nChecks:\n  AntiFly:\n    Enabled: true\n");
		assertTrue(Module.getModules().containsKey("AntiFly"));
	}
}
