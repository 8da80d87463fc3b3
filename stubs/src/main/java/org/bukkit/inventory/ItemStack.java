// Stand-in for the game server's Bukkit API.
package org.bukkit.inventory;

public class ItemStack {
	public final int typeId;

	public ItemStack(int typeId) { this.typeId = typeId; }

	@Override
	public String toString() { return String.valueOf(typeId); }
}
