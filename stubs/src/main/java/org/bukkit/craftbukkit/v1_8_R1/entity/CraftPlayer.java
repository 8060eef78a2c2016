// CraftBukkit 1.8 stand-in.
package org.bukkit.craftbukkit.v1_8_R1.entity;

import net.minecraft.server.v1_8_R1.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {

	private final EntityPlayer handle;

	public CraftPlayer(String name, Location location, int ping) {
		super(name, location);
		handle = new EntityPlayer(name, ping);
	}

	public EntityPlayer getHandle() {
		return handle;
	}
}
