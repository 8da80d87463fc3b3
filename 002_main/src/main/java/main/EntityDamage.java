/*
 * Plays a STEP_SOUND block effect one block above any entity that takes damage, when blood is
 * enabled in the config; the effect's data is the configured BloodParticle value.
 */
package main;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.Plugin;

public class EntityDamage implements Listener {

	private Plugin plugin;
	
	public EntityDamage(BetterDeath betterDeath) {
		plugin = betterDeath;
	}

	@EventHandler
	public void EntityBlood(EntityDamageEvent e){
		
		if(plugin.getConfig().getBoolean("Options.Blood.ActivateBlood") == true){
			Location loc = e.getEntity().getLocation();
			// block-break particles of the configured block id, one block above the entity
			loc.getWorld().playEffect(loc.add(0, 1, 0), Effect.STEP_SOUND, plugin.getConfig().getInt("Options.Blood.BloodParticle"));
		}

	}
	
}
