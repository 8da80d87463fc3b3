/*
 * Reacts to each player death by sending that player the configured message lines, then spawning
 * the configured numbers of zombies and skeletons at the death location. Each mob is equipped,
 * given health and optionally named from the plugin's configuration. The plugin instance is held
 * only for its configuration, and every key is read afresh on each death rather than cached.
 */
package main;

import org.bukkit.ChatColor;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;

public class DeathListener implements Listener {
private BetterDeath plugin;
	
	public DeathListener(BetterDeath plugin) { this.plugin = plugin; }
	
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		
		Player p = e.getEntity();
		
		// Each line of the list has &-codes turned into colour codes, so "&cYou died" is sent as
		// red text. The plugin adds no default for this key, so an absent key yields an empty list
		// and no message.
		for (String msg : plugin.getConfig().getStringList("Options.ServerDeathMessage")) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
		}
		// The bound is read again on each pass. The default of 1 spawns exactly one zombie, and
		// zero or a negative value spawns none.
		for (int i = 0; i < plugin.getConfig().getInt("Options.AfterDeath.Zombies"); i++) {
			
			Zombie z = (Zombie) p.getWorld().spawnEntity(p.getLocation(), EntityType.ZOMBIE);
			
			// Each slot gets a one-item stack built from the configured numeric item id.
			z.getEquipment().setHelmet(new ItemStack(plugin.getConfig().getInt("Options.AfterDeath.ZombieHat")));
			z.getEquipment().setChestplate(new ItemStack(plugin.getConfig().getInt("Options.AfterDeath.ZombieChestplate")));
			z.getEquipment().setLeggings(new ItemStack(plugin.getConfig().getInt("Options.AfterDeath.ZombieLeggings")));
			z.getEquipment().setBoots(new ItemStack(plugin.getConfig().getInt("Options.AfterDeath.ZombieBoots")));
			z.getEquipment().setItemInHand(new ItemStack(plugin.getConfig().getInt("Options.AfterDeath.ZombieIteminHand")));
			
			// Max health is set before current health because health may not exceed the maximum.
			// For example, 40 first raises the cap to 40 and then fills the zombie to 40.
			z.setMaxHealth(plugin.getConfig().getDouble("Options.AfterDeath.ZombieMaxHealth"));
			z.setHealth(plugin.getConfig().getDouble("Options.AfterDeath.ZombieMaxHealth"));
			if(plugin.getConfig().getBoolean("Options.AfterDeath.SpawnZombieAsBaby")) z.setBaby(true);
			if(plugin.getConfig().getBoolean("Options.AfterDeath.ZombieWithName")) {
				
				z.setCustomNameVisible(true);
		        // A space is inserted between the player name and the suffix, so player Steve with
		        // the default suffix becomes "Steve 's cadaver".
		        z.setCustomName(p.getName() + " " + plugin.getConfig().getString("Options.AfterDeath.ZombieName"));
				
		}
			// This flag can only turn pickup on. When it is false, the zombie keeps the pickup
			// setting it spawned with.
			if(plugin.getConfig().getBoolean("Options.AfterDeath.ZombieCanPickupItems")) z.setCanPickupItems(true);	
		}
			
		// Same steps as the zombie loop, driven by the Skeleton keys.
		for (int i = 0; i < plugin.getConfig().getInt("Options.AfterDeath.Skeletons"); i++) {
			
			Skeleton s = (Skeleton) p.getWorld().spawnEntity(p.getLocation(), EntityType.SKELETON);
			
			s.getEquipment().setHelmet(new ItemStack(plugin.getConfig().getInt("Options.AfterDeath.SkeletonHat")));
			s.getEquipment().setChestplate(new ItemStack(plugin.getConfig().getInt("Options.AfterDeath.SkeletonChestplate")));
			s.getEquipment().setLeggings(new ItemStack(plugin.getConfig().getInt("Options.AfterDeath.SkeletonLeggings")));
			s.getEquipment().setBoots(new ItemStack(plugin.getConfig().getInt("Options.AfterDeath.SkeletonBoots")));	
			s.getEquipment().setItemInHand(new ItemStack(plugin.getConfig().getInt("Options.AfterDeath.SkeletonIteminHand")));
			
			s.setMaxHealth(plugin.getConfig().getDouble("Options.AfterDeath.SkeletonMaxHealth"));
			s.setHealth(plugin.getConfig().getDouble("Options.AfterDeath.SkeletonMaxHealth"));

			if(plugin.getConfig().getBoolean("Options.AfterDeath.SkeletonWithName")) {
			
				s.setCustomNameVisible(true);
		        s.setCustomName(p.getName() + " " + plugin.getConfig().getString("Options.AfterDeath.SkeletonName"));
			}
			// The plugin adds no default for SkeletonCanPickupItems, so unless the file sets it,
			// getBoolean returns false and pickup stays as spawned.
			if(plugin.getConfig().getBoolean("Options.AfterDeath.SkeletonCanPickupItems")) s.setCanPickupItems(true);
			// The type changes to wither only when the flag is true. Otherwise the normal spawned
			// type is kept.
			if(plugin.getConfig().getBoolean("Options.AfterDeath.SkeletonasWither")) s.setSkeletonType(Skeleton.SkeletonType.WITHER);
		
		}
		
			
		
	
	}
}
