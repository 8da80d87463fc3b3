// Stand-in for the game server's Bukkit API.
package org.bukkit.entity;

public class Wolf extends LivingEntity {
	public boolean angry;

	public void setAngry(boolean angry) { this.angry = angry; }
}
