// Stand-in for the game server's Bukkit API.
package org.bukkit.entity;

import org.bukkit.inventory.EntityEquipment;

public class LivingEntity extends Entity {
	public final EntityEquipment equipment = new EntityEquipment();
	public double maxHealth = 20, health = 20;
	public String customName;
	public boolean customNameVisible, canPickupItems, removeWhenFarAway;

	public EntityEquipment getEquipment() { return equipment; }

	/**
	 * Leaves health above a lowered max, whereas Bukkit lowers health to match.
	 */
	public void setMaxHealth(double health) { maxHealth = health; }

	public void setHealth(double health) {
		if (health < 0 || health > maxHealth) throw new IllegalArgumentException("Health must be between 0 and " + maxHealth);
		this.health = health;
	}

	public void setCustomName(String name) { customName = name; }

	public void setCustomNameVisible(boolean flag) { customNameVisible = flag; }

	public void setCanPickupItems(boolean pickup) { canPickupItems = pickup; }

	public void setRemoveWhenFarAway(boolean remove) { removeWhenFarAway = remove; }
}
