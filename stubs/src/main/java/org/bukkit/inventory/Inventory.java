// Stand-in for the game server's Bukkit API.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.stream.Stream;

/**
 * Joins the given slot arrays into one inventory and writes into them, whereas Bukkit declares
 * Inventory as an interface.
 */
public class Inventory {
	private final ItemStack[][] parts;

	public Inventory(ItemStack[]... parts) { this.parts = parts; }

	public ItemStack[] getContents() { return Stream.of(parts).flatMap(Arrays::stream).toArray(ItemStack[]::new); }

	public void setContents(ItemStack[] items) {
		int size = getContents().length, i = 0;
		if (items.length > size) throw new IllegalArgumentException("Invalid inventory size; expected " + size + " or less");
		for (ItemStack[] part : parts) {
			for (int j = 0; j < part.length; j++, i++) part[j] = i < items.length ? items[i] : null;
		}
	}

	public void clear() { setContents(new ItemStack[0]); }
}
