// Stand-in for the game server's Bukkit API.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Block {
	private final World world;
	private final int x, y, z;
	public Material type = Material.AIR;
	/** What a chest at this block holds. */
	public final ItemStack[] items = new ItemStack[27];

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void setType(Material type) { this.type = type; }

	public Block getRelative(BlockFace face) { return world.getBlockAt(x + face.x, y, z + face.z); }

	public BlockState getState() { return type == Material.CHEST ? new Chest(this) : new BlockState(this); }
}
