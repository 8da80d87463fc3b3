// Stand-in for the game server's Bukkit API.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	public PlayerInventory() { super(new ItemStack[36]); }
}
