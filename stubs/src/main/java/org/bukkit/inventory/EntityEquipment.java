// Stand-in for the game server's Bukkit API.
package org.bukkit.inventory;

public class EntityEquipment {
	public ItemStack helmet, chestplate, leggings, boots, itemInHand;

	public void setHelmet(ItemStack item) { helmet = item; }

	public void setChestplate(ItemStack item) { chestplate = item; }

	public void setLeggings(ItemStack item) { leggings = item; }

	public void setBoots(ItemStack item) { boots = item; }

	public void setItemInHand(ItemStack item) { itemInHand = item; }

	/**
	 * Prints the five items; Bukkit's prints none.
	 */
	@Override
	public String toString() { return "[" + helmet + " " + chestplate + " " + leggings + " " + boots + " " + itemInHand + "]"; }
}
