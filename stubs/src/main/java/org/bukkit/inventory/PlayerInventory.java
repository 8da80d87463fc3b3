// Stand-in for the game server's Bukkit API.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	/** Boots, leggings, chestplate and helmet, which getContents leaves out. */
	public final ItemStack[] armor = new ItemStack[4];

	public PlayerInventory() { super(new ItemStack[36]); }

	public ItemStack[] getArmorContents() { return armor.clone(); }
}
