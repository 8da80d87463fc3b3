// Stand-in for the game server's Bukkit API.
package org.bukkit.entity;

public class Zombie extends LivingEntity {
	public boolean baby, villager;

	public void setBaby(boolean flag) { baby = flag; }

	public void setVillager(boolean flag) { villager = flag; }
}
