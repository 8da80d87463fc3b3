// Stand-in for the game server's Bukkit API.
package org.bukkit.entity;

import java.lang.reflect.Field;
import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	public EntityType type;
	private Location location;
	public Entity passenger;
	public int fireTicks;

	public void spawn(EntityType type, Location location) {
		this.type = type;
		this.location = location;
	}

	public Location getLocation() { return new Location(location.getWorld(), location.x, location.y, location.z); }

	public World getWorld() { return location.getWorld(); }

	public void setFireTicks(int ticks) { fireTicks = ticks; }

	/**
	 * Always returns true and just records the rider, whereas Bukkit may refuse and return false.
	 */
	public boolean setPassenger(Entity passenger) {
		this.passenger = passenger;
		return true;
	}

	/** Where it is and every public field, a passenger by its type. */
	@Override
	public String toString() {
		StringBuilder s = new StringBuilder("at " + location + ": ");
		for (Field f : getClass().getFields()) {
			try {
				Object v = f.get(this);
				s.append(f.getName()).append('=').append(v instanceof Entity ? ((Entity) v).type : v).append(' ');
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return s.toString().trim();
	}
}
