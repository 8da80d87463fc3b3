/*
 * Bukkit plugin entry point: when enabled, it registers one DeathListener bound to this plugin and
 * adds default values for the after-death spawn options, then saves the configuration so that any
 * missing keys are written to the config file. When disabled, it only logs. The listener reads
 * these keys from the shared configuration on every player death.
 */
package main;

import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class BetterDeath extends JavaPlugin implements Listener {
	

	@Override
	public void onEnable() {
		System.out.println("[BetterDeath] v" + this.getDescription().getVersion() + " is now enabled!");
		PluginManager pm = this.getServer().getPluginManager();

		// The listener keeps this instance only to call getConfig(), so it always sees the
		// configuration as it stands at the moment of a death.
		pm.registerEvents(new DeathListener(this), this);
		// The listener uses Zombies and Skeletons as loop counts, so 0 spawns none of that kind.
		// It passes the numeric equipment values to the int ItemStack constructor.
		this.getConfig().addDefault("Options.AfterDeath.Zombies", 1);
		this.getConfig().addDefault("Options.AfterDeath.ZombieWithName", true);
		this.getConfig().addDefault("Options.AfterDeath.ZombieName", "'s cadaver");
		this.getConfig().addDefault("Options.AfterDeath.ZombieCanPickupItems", true);
		this.getConfig().addDefault("Options.AfterDeath.ZombieHat", 81);
		this.getConfig().addDefault("Options.AfterDeath.ZombieChestplate", 303);
		this.getConfig().addDefault("Options.AfterDeath.ZombieLeggings", 308);
		this.getConfig().addDefault("Options.AfterDeath.ZombieBoots", 317);
		this.getConfig().addDefault("Options.AfterDeath.ZombieIteminHand", 369);
		this.getConfig().addDefault("Options.AfterDeath.ZombieMaxHealth", 20);
		this.getConfig().addDefault("Options.AfterDeath.SpawnZombieAsBaby", false);
		this.getConfig().addDefault("Options.AfterDeath.Skeletons", 1);
		this.getConfig().addDefault("Options.AfterDeath.SkeletonWithName", true);
		this.getConfig().addDefault("Options.AfterDeath.SkeletonName", "'s bones");
		this.getConfig().addDefault("Options.AfterDeath.SkeletonHat", 0);
		this.getConfig().addDefault("Options.AfterDeath.SkeletonChestplate", 303);
		this.getConfig().addDefault("Options.AfterDeath.SkeletonLeggings", 308);
		this.getConfig().addDefault("Options.AfterDeath.SkeletonBoots", 317);
		this.getConfig().addDefault("Options.AfterDeath.SkeletonIteminHand", 369);
		this.getConfig().addDefault("Options.AfterDeath.SkeletonMaxHealth", 20);
		this.getConfig().addDefault("Options.AfterDeath.SkeletonasWither", false);
		// copyDefaults(true) turns the defaults into real entries so that saveConfig() writes them
		// to the file, while values the file already holds are kept.
		this.getConfig().options().copyDefaults(true);
		saveConfig();
	}
	

	
	@Override
	public void onDisable() {
		System.out.println("[BetterDeath] v" + this.getDescription().getVersion() + " is now disabled");
	}
	
	
	
	
}
