// Stand-in for the game server's Bukkit API.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {
	final String name;
	public final List<Entity> entities = new ArrayList<>();
	/** Each block that was looked at, keyed by "x,y,z"; AIR until set. */
	public final Map<String, Block> blocks = new LinkedHashMap<>();
	/** Each effect played, as "EFFECT data at location". */
	public final List<String> effects = new ArrayList<>();

	public World(String name) { this.name = name; }

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + "," + y + "," + z, k -> new Block(this, x, y, z));
	}

	public Entity spawnEntity(Location loc, EntityType type) {
		Entity e = type.create();
		e.spawn(type, new Location(this, loc.x, loc.y, loc.z));
		entities.add(e);
		return e;
	}

	public void playEffect(Location loc, Effect effect, int data) { effects.add(effect + " " + data + " at " + loc); }
}
