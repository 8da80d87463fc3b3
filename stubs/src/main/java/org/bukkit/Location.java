// Stand-in for the game server's Bukkit API.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
	private final World world;
	public double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() { return world; }

	public Block getBlock() { return world.getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	/**
	 * Prints the world name and coordinates, unlike Bukkit's Location{world=...} form.
	 */
	@Override
	public String toString() { return world.name + " " + x + "," + y + "," + z; }
}
