/*
 * Sets up the plugin when the server enables it: logs the version, registers the death listener
 * and the damage listener, then registers a default for every option key they read under "Options"
 * and saves the config to disk. The listeners hold this plugin and call getConfig() each time an
 * event arrives, so every key named here must match their lookups exactly. On disable only a log
 * line is printed.
 */
package main;

import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class BetterDeath extends JavaPlugin implements Listener {

	
	/**
	 * Runs once per enable; listeners are registered first because they only read configuration
	 * when an event fires, not when they are constructed.
	 */
	@Override
	public void onEnable(){
		System.out.println("[BetterDeath] v" + this.getDescription().getVersion() + " is now enabled!");
		PluginManager pm = this.getServer().getPluginManager();		
		pm.registerEvents(new DeathListener(this), this);
		pm.registerEvents(new EntityDamage(this), this);
		
		// Blood keys are read by EntityDamage on every damage event; BloodParticle is passed as
		// the data value of the STEP_SOUND effect.
		getConfig().addDefault("Options.Blood.ActivateBlood",true);
		getConfig().addDefault("Options.Blood.BloodParticle",152);
		
		// When enabled, DeathListener bans the dying player and kicks them with BanReason as the
		// kick message.
		getConfig().addDefault("Options.AfterDeath.DeathBan.ActivateDeathBan",false);
		getConfig().addDefault("Options.AfterDeath.DeathBan.BanReason","You died...");
		
		// When true, the death drops are cleared and the player's inventory and armor are placed
		// into a chest at the death spot instead.
		getConfig().addDefault("Options.AfterDeath.DeathChest.ActivateDeathChest",true);
		
		// Number of zombies spawned per death; the spawn loop runs this many times, so 0 or a
		// negative value spawns none.
		getConfig().addDefault("Options.AfterDeath.Zombie.Zombies",1);
		getConfig().addDefault("Options.AfterDeath.Zombie.ZombieWithName",true);
		getConfig().addDefault("Options.AfterDeath.Zombie.ZombieName","'s cadaver");
		
		getConfig().addDefault("Options.AfterDeath.Zombie.ZombieCanPickupItems",true);
		// Equipment values are numeric item ids handed straight to the ItemStack(int) constructor
		// for each slot.
		getConfig().addDefault("Options.AfterDeath.Zombie.ZombieHat",81);
		getConfig().addDefault("Options.AfterDeath.Zombie.ZombieChestplate",303);
		getConfig().addDefault("Options.AfterDeath.Zombie.ZombieLeggings",308);
		getConfig().addDefault("Options.AfterDeath.Zombie.ZombieBoots",317);
		getConfig().addDefault("Options.AfterDeath.Zombie.ZombieIteminHand",369);

		// Used as both the maximum and the starting health of each zombie.
		getConfig().addDefault("Options.AfterDeath.Zombie.ZombieMaxHealth",20);
		
		getConfig().addDefault("Options.AfterDeath.Zombie.ZombieAsBaby",false);
		getConfig().addDefault("Options.AfterDeath.Zombie.ZombieAsVillager",false);
		getConfig().addDefault("Options.AfterDeath.Zombie.ZombieBurning",false);
		// Fire duration in ticks, applied only when ZombieBurning is true; at 20 ticks per second,
		// 100 gives five seconds.
		getConfig().addDefault("Options.AfterDeath.Zombie.ZombieBurningTime",100);
		

		// Each mount flag that is true spawns its own vehicle or animal at the death spot and
		// seats the zombie on it.
		getConfig().addDefault("Options.AfterDeath.Zombie.ZombieInBoat",false);
		getConfig().addDefault("Options.AfterDeath.Zombie.ZombieInMineCart",false);
		getConfig().addDefault("Options.AfterDeath.Zombie.ZombieOnChicken",false);
		getConfig().addDefault("Options.AfterDeath.Zombie.ZombieOnCow",false);
		getConfig().addDefault("Options.AfterDeath.Zombie.ZombieOnSheep",false);
		getConfig().addDefault("Options.AfterDeath.Zombie.ZombieOnPig",false);
		getConfig().addDefault("Options.AfterDeath.Zombie.ZombieOnBat",false);
		getConfig().addDefault("Options.AfterDeath.Zombie.ZombieOnHorse",false);
		getConfig().addDefault("Options.AfterDeath.Zombie.ZombieOnSpider",false);
		getConfig().addDefault("Options.AfterDeath.Zombie.ZombieOnCaveSpider",false);
		getConfig().addDefault("Options.AfterDeath.Zombie.ZombieOnWolf",false);
		getConfig().addDefault("Options.AfterDeath.Zombie.ZombieOnAngryWolf",false);
		getConfig().addDefault("Options.AfterDeath.Zombie.ZombieOnSilverfish",false);
		getConfig().addDefault("Options.AfterDeath.Zombie.ZombieOnMagmaCube",false);
		getConfig().addDefault("Options.AfterDeath.Zombie.ZombieOnOcelot",false);
		
		getConfig().addDefault("Options.AfterDeath.Zombie.ZombieRemoveWhenFarAway",false);
		
		// Skeleton settings mirror the zombie block, but add the wither type and a witch mount and
		// have no baby or villager option.
		getConfig().addDefault("Options.AfterDeath.Skeleton.Skeletons",1);
		getConfig().addDefault("Options.AfterDeath.Skeleton.SkeletonWithName",true);
		getConfig().addDefault("Options.AfterDeath.Skeleton.SkeletonName","'s bones");
		
		
		getConfig().addDefault("Options.AfterDeath.Skeleton.SkeletonHat",0);
		getConfig().addDefault("Options.AfterDeath.Skeleton.SkeletonChestplate",303);
		getConfig().addDefault("Options.AfterDeath.Skeleton.SkeletonLeggings",308);
		getConfig().addDefault("Options.AfterDeath.Skeleton.SkeletonBoots",317);
		getConfig().addDefault("Options.AfterDeath.Skeleton.SkeletonIteminHand",369);

		getConfig().addDefault("Options.AfterDeath.Skeleton.SkeletonMaxHealth",20);
		
		getConfig().addDefault("Options.AfterDeath.Skeleton.SkeletonasWither",false);
		getConfig().addDefault("Options.AfterDeath.Skeleton.SkeletonBurning",false);
		getConfig().addDefault("Options.AfterDeath.Skeleton.SkeletonBurningTime",100);
		
		getConfig().addDefault("Options.AfterDeath.Skeleton.SkeletonInBoat",false);
		getConfig().addDefault("Options.AfterDeath.Skeleton.SkeletonInMineCart",false);
		getConfig().addDefault("Options.AfterDeath.Skeleton.SkeletonOnChicken",false);
		getConfig().addDefault("Options.AfterDeath.Skeleton.SkeletonOnCow",false);
		getConfig().addDefault("Options.AfterDeath.Skeleton.SkeletonOnSheep",false);
		getConfig().addDefault("Options.AfterDeath.Skeleton.SkeletonOnPig",false);
		getConfig().addDefault("Options.AfterDeath.Skeleton.SkeletonOnBat",false);
		getConfig().addDefault("Options.AfterDeath.Skeleton.SkeletonOnHorse",false);
		getConfig().addDefault("Options.AfterDeath.Skeleton.SkeletonOnSpider",false);
		getConfig().addDefault("Options.AfterDeath.Skeleton.SkeletonOnCaveSpider",false);
		getConfig().addDefault("Options.AfterDeath.Skeleton.SkeletonOnWolf",false);
		getConfig().addDefault("Options.AfterDeath.Skeleton.SkeletonOnAngryWolf",false);
		getConfig().addDefault("Options.AfterDeath.Skeleton.SkeletonOnSilverfish",false);
		getConfig().addDefault("Options.AfterDeath.Skeleton.SkeletonOnMagmaCube",false);
		getConfig().addDefault("Options.AfterDeath.Skeleton.SkeletonOnOcelote",false);
		getConfig().addDefault("Options.AfterDeath.Skeleton.SkeletonOnWitch",false);
		
		getConfig().addDefault("Options.AfterDeath.Skeleton.SkeletonRemoveWhenFarAway",false);
		
		// The header is written at the top of the saved config file.
		getConfig().options().header("--=[ Better Death  from Quillfox ]=--");
		// Together with saveConfig below, this writes any key missing from the file using the
		// defaults above while leaving values already set there untouched.
		getConfig().options().copyDefaults(true);
		
		saveConfig();
	}
	
	@Override
	public void onDisable(){
		// Only logs; no listeners or spawned entities are cleaned up here.
		System.out.println("[BetterDeath] v" + this.getDescription().getVersion() + " is now disabled");
	}
	
}
