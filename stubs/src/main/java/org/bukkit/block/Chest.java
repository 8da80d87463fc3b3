// Stand-in for the game server's Bukkit API.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;

public class Chest extends BlockState {
	Chest(Block block) { super(block); }

	/** A chest block beside this one makes it a double chest of both blocks' slots. */
	public Inventory getInventory() {
		for (BlockFace face : BlockFace.values()) {
			Block other = block.getRelative(face);
			if (other.type == Material.CHEST) return new Inventory(block.items, other.items);
		}
		return new Inventory(block.items);
	}
}
