// Bukkit stand-in: a console player that records what it is told.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;

public class Player {

	private final String name;
	public Location location;
	public final Set<String> permissions = new HashSet<>();
	public final List<String> messages = new ArrayList<>();
	public String kickReason;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public Location getLocation() {
		return location;
	}

	/** True when the block just under the feet is not air. */
	public boolean isOnGround() {
		return location.clone().subtract(0, 0.01, 0).getBlock().getType() != Material.AIR;
	}

	/**
	 * Only added permissions count here; Bukkit also grants defaults, such as to operators.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[Server] To " + name + ": " + message);
	}

	/** A player no longer online can't be kicked again. */
	public void kickPlayer(String reason) {
		if (Bukkit.getOnlinePlayers().remove(this)) {
			kickReason = reason;
			System.out.println("[Server] " + name + " was kicked: " + reason);
		}
	}
}
