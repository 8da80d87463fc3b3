// Stand-in for the game server's Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Location;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	public final List<String> messages = new ArrayList<>();
	public boolean banned;
	public String kickMessage;

	public Player(String name, Location location) {
		this.name = name;
		spawn(null, location);
	}

	public String getName() { return name; }

	public PlayerInventory getInventory() { return inventory; }

	public void sendMessage(String message) { messages.add(message); }

	/**
	 * Only records the flag; Bukkit also enforces the ban.
	 */
	public void setBanned(boolean banned) { this.banned = banned; }

	public void kickPlayer(String message) { kickMessage = message; }
}
