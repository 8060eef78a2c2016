package me.fendenia.antihack.bukkit.update;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Scanner;

import me.fendenia.antihack.bukkit.AntiHack;

import org.bukkit.Bukkit;

/**
 * Compares the running version with the one at UpdateURL/version and, when they differ, downloads
 * UpdateURL/sAntiHack.jar into the update folder, from which Bukkit installs it at the next start.
 */
public class FileUpdate {
	
	public void check(){
		AntiHack plugin = AntiHack.getPlugin(AntiHack.class);
		// A missing UpdateURL yields "null/version", which fails as a malformed URL and is
		// reported by the catch.
		String url = plugin.getConfig().getString("UpdateURL");
		String current = plugin.getDescription().getVersion();
		// Only the trimmed first line counts; an empty response throws NoSuchElementException,
		// which is not an IOException.
		try (Scanner sc = new Scanner(new URL(url + "/version").openStream(), "UTF-8")) {
			String newest = sc.nextLine().trim();
			// Versions are compared as plain strings, so any difference, even an older remote one,
			// triggers the download.
			if(newest.equals(current)){
				System.out.println("[sAntiHack] Version " + current + " is up to date.");
				return;
			}
			File folder = Bukkit.getUpdateFolderFile();
			folder.mkdirs();
			try (InputStream in = new URL(url + "/sAntiHack.jar").openStream()) {
				// Replaces any jar already waiting in the update folder.
				Files.copy(in, new File(folder, "sAntiHack.jar").toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			System.out.println("[sAntiHack] Downloaded version " + newest + " into " + folder + "; it is installed at the next start.");
		} catch (IOException e) {
			System.out.println("[sAntiHack] Update check failed: " + e);
		}
	}
}
