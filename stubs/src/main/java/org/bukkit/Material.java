// Bukkit stand-in: the stand-in world's two materials.
package org.bukkit;

public enum Material {
	AIR, STONE
}
