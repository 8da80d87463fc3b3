/*
 * Handles each player death in three steps, all driven by values read from the plugin's config at
 * the moment of the event. First it can ban and kick the player; then it can move the full
 * inventory plus armor into a chest placed at the death location and clear the normal drops;
 * finally it spawns the configured number of zombies and then skeletons at the player's position.
 * Each undead gets configured equipment, health, name, burning and pickup behaviour, and for every
 * mount flag set to true a separate mount entity is spawned and given the undead as passenger.
 */
package main;

import java.util.Arrays;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Boat;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Witch;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;

public class DeathListener implements Listener {
	/**
	 * Source of all settings; getConfig() is called again for every option rather than cached, so
	 * edits that reach the loaded config apply to the next death.
	 */
	private BetterDeath plugin;
	
	public DeathListener(BetterDeath plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onDeath(PlayerDeathEvent e){
		final Player p = e.getEntity();
		
		// Runs before the chest and spawns, which all still use the player object and its
		// location.
		if(plugin.getConfig().getBoolean("Options.AfterDeath.DeathBan.ActivateDeathBan")== true){
			p.setBanned(true);
			p.kickPlayer(plugin.getConfig().getString("Options.AfterDeath.DeathBan.BanReason"));
		}
	
		if(plugin.getConfig().getBoolean("Options.AfterDeath.DeathChest.ActivateDeathChest") == true){
			// Clearing the drop list keeps the items from also falling to the ground while a copy
			// lands in the chest.
			e.getDrops().clear();
			Location loc = e.getEntity().getLocation();
			ItemStack[] inv = e.getEntity().getInventory().getContents();
			// The armor is dropped too, so it goes into the chest after the main inventory.
			ItemStack[] armor = e.getEntity().getInventory().getArmorContents();
			// The array is grown and the armor copied to its tail; for example 36 inventory slots
			// plus 4 armor slots give an array of 40 with armor at indexes 36 to 39.
			inv = Arrays.copyOf(inv, inv.length + armor.length);
			System.arraycopy(armor, 0, inv, inv.length - armor.length, armor.length);
			// The block at the death location becomes a chest first, so the state fetched below
			// can be cast to Chest.
			loc.getBlock().setType(Material.CHEST);
			Block chest = loc.getBlock();
			Chest c = (Chest) chest.getState();
			
			// With 27 or more entries a second chest block is placed on the north side; the
			// contents are still set only on the first chest's inventory.
			if(inv.length >= 27){
				chest.getRelative(BlockFace.NORTH).setType(Material.CHEST);
			}
			// The chest is emptied before the collected stacks are written into it.
			c.getInventory().clear();
			
			c.getInventory().setContents(inv);
		}
		
		// The loop bound re-reads the count from config on each pass, so the number of zombies
		// equals Zombies at the time of the death.
		for(int i =0;i<plugin.getConfig().getInt("Options.AfterDeath.Zombie.Zombies");i++){
			// Spawns in the player's world at the player's coordinates. Every mount below
			// uses the same world and position.
			Zombie z = (Zombie) p.getWorld().spawnEntity(p.getLocation(), EntityType.ZOMBIE);
			// Each slot gets a new single stack built from the configured numeric item id.
			z.getEquipment().setHelmet(new ItemStack(plugin.getConfig().getInt("Options.AfterDeath.Zombie.ZombieHat")));
			z.getEquipment().setChestplate(new ItemStack(plugin.getConfig().getInt("Options.AfterDeath.Zombie.ZombieChestplate")));
			z.getEquipment().setLeggings(new ItemStack(plugin.getConfig().getInt("Options.AfterDeath.Zombie.ZombieLeggings")));
			z.getEquipment().setBoots(new ItemStack(plugin.getConfig().getInt("Options.AfterDeath.Zombie.ZombieBoots")));
			z.getEquipment().setItemInHand(new ItemStack(plugin.getConfig().getInt("Options.AfterDeath.Zombie.ZombieIteminHand")));
			
			// Maximum health is set before current health so the value given to setHealth never
			// exceeds the maximum.
			z.setMaxHealth(plugin.getConfig().getDouble("Options.AfterDeath.Zombie.ZombieMaxHealth"));
			z.setHealth(plugin.getConfig().getDouble("Options.AfterDeath.Zombie.ZombieMaxHealth"));
			
			if(plugin.getConfig().getBoolean("Options.AfterDeath.Zombie.ZombieAsBaby")){
				z.setBaby(true);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Zombie.ZombieAsVillager")){
				z.setVillager(true);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Zombie.ZombieWithName")){
				z.setCustomNameVisible(true);
				z.setCustomName(p.getName() + " " +plugin.getConfig().getString("Options.AfterDeath.Zombie.ZombieName"));
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Zombie.ZombieCanPickupItems")){
				z.setCanPickupItems(true);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Zombie.ZombieBurning")){
				// Burning is set in ticks from ZombieBurningTime.
				z.setFireTicks(plugin.getConfig().getInt("Options.AfterDeath.Zombie.ZombieBurningTime"));
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Zombie.ZombieInBoat")){
				Boat b = (Boat) p.getWorld().spawnEntity(p.getLocation(), EntityType.BOAT);
				b.setPassenger(z);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Zombie.ZombieInMineCart")){
				Minecart m = (Minecart) p.getWorld().spawnEntity(p.getLocation(), EntityType.MINECART);
				m.setPassenger(z);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Zombie.ZombieOnChicken")){
				Chicken c = (Chicken) p.getWorld().spawnEntity(p.getLocation(), EntityType.CHICKEN);
				c.setPassenger(z);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Zombie.ZombieOnCow")){
				Cow c = (Cow) p.getWorld().spawnEntity(p.getLocation(), EntityType.COW);
				c.setPassenger(z);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Zombie.ZombieOnSheep")){
				Sheep s = (Sheep) p.getWorld().spawnEntity(p.getLocation(), EntityType.SHEEP);
				s.setPassenger(z);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Zombie.ZombieOnPig")){
				Pig pig = (Pig) p.getWorld().spawnEntity(p.getLocation(), EntityType.PIG);
				pig.setPassenger(z);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Zombie.ZombieOnBat")){
				Bat b = (Bat) p.getWorld().spawnEntity(p.getLocation(), EntityType.BAT);
				b.setPassenger(z);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Zombie.ZombieOnHorse")){
				Horse h = (Horse) p.getWorld().spawnEntity(p.getLocation(), EntityType.HORSE);
				h.setPassenger(z);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Zombie.ZombieOnSpider")){
				Spider spider = (Spider) p.getWorld().spawnEntity(p.getLocation(), EntityType.SPIDER);
				spider.setPassenger(z);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Zombie.ZombieOnCaveSpider")){
				CaveSpider c = (CaveSpider) p.getWorld().spawnEntity(p.getLocation(), EntityType.CAVE_SPIDER);
				c.setPassenger(z);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Zombie.ZombieOnWolf")){
				Wolf w = (Wolf) p.getWorld().spawnEntity(p.getLocation(), EntityType.WOLF);
				w.setPassenger(z);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Zombie.ZombieOnAngryWolf")){
				// Same as the plain wolf mount but the wolf is made angry before the zombie is
				// seated.
				Wolf w = (Wolf) p.getWorld().spawnEntity(p.getLocation(), EntityType.WOLF);
				w.setAngry(true);
				w.setPassenger(z);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Zombie.ZombieOnSilverfish")){
				Silverfish sf = (Silverfish) p.getWorld().spawnEntity(p.getLocation(), EntityType.SILVERFISH);
				sf.setPassenger(z);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Zombie.ZombieOnMagmaCube")){
				MagmaCube m = (MagmaCube) p.getWorld().spawnEntity(p.getLocation(), EntityType.MAGMA_CUBE);
				m.setPassenger(z);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Zombie.ZombieOnOcelot")){
				Ocelot o = (Ocelot) p.getWorld().spawnEntity(p.getLocation(), EntityType.OCELOT);
				o.setPassenger(z);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Zombie.ZombieRemoveWhenFarAway")){
				// Only sets the flag when the option is true; otherwise the spawned zombie keeps
				// its default despawn behaviour.
				z.setRemoveWhenFarAway(true);
			}
		}for(int i =0;i<plugin.getConfig().getInt("Options.AfterDeath.Skeleton.Skeletons");i++){
			Skeleton s = (Skeleton) p.getWorld().spawnEntity(p.getLocation(), EntityType.SKELETON);
			s.getEquipment().setHelmet(new ItemStack(plugin.getConfig().getInt("Options.AfterDeath.Skeleton.SkeletonHat")));
			s.getEquipment().setChestplate(new ItemStack(plugin.getConfig().getInt("Options.AfterDeath.Skeleton.SkeletonChestplate")));
			s.getEquipment().setLeggings(new ItemStack(plugin.getConfig().getInt("Options.AfterDeath.Skeleton.SkeletonLeggings")));
			s.getEquipment().setBoots(new ItemStack(plugin.getConfig().getInt("Options.AfterDeath.Skeleton.SkeletonBoots")));
			s.getEquipment().setItemInHand(new ItemStack(plugin.getConfig().getInt("Options.AfterDeath.Skeleton.SkeletonIteminHand")));
			
			s.setMaxHealth(plugin.getConfig().getDouble("Options.AfterDeath.Skeleton.SkeletonMaxHealth"));
			s.setHealth(plugin.getConfig().getDouble("Options.AfterDeath.Skeleton.SkeletonMaxHealth"));
			
			if(plugin.getConfig().getBoolean("Options.AfterDeath.Skeleton.SkeletonWithName")){
				s.setCustomNameVisible(true);
				// Names follow the zombie pattern: player name, a space, then the SkeletonName
				// suffix.
				s.setCustomName(p.getName() + " " +plugin.getConfig().getString("Options.AfterDeath.Skeleton.SkeletonName"));
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Skeleton.SkeletonCanPickupItems")){
				s.setCanPickupItems(true);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Skeleton.SkeletonasWither")){
				// Switches the skeleton type to WITHER, which replaces the normal skeleton look
				// and behaviour for this entity.
				s.setSkeletonType(Skeleton.SkeletonType.WITHER);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Skeleton.SkeletonBurning")){
				s.setFireTicks(plugin.getConfig().getInt("Options.AfterDeath.Skeleton.SkeletonBurningTime"));
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Skeleton.SkeletonInBoat")){
				Boat b = (Boat) p.getWorld().spawnEntity(p.getLocation(), EntityType.BOAT);
				b.setPassenger(s);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Skeleton.SkeletonInMineCart")){
				Minecart m = (Minecart) p.getWorld().spawnEntity(p.getLocation(), EntityType.MINECART);
				m.setPassenger(s);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Skeleton.SkeletonOnChicken")){
				Chicken c = (Chicken) p.getWorld().spawnEntity(p.getLocation(), EntityType.CHICKEN);
				c.setPassenger(s);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Skeleton.SkeletonOnCow")){
				Cow c = (Cow) p.getWorld().spawnEntity(p.getLocation(), EntityType.COW);
				c.setPassenger(s);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Skeleton.SkeletonOnSheep")){
				Sheep sheep = (Sheep) p.getWorld().spawnEntity(p.getLocation(), EntityType.SHEEP);
				sheep.setPassenger(s);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Skeleton.SkeletonOnPig")){
				Pig pig = (Pig) p.getWorld().spawnEntity(p.getLocation(), EntityType.PIG);
				pig.setPassenger(s);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Skeleton.SkeletonOnBat")){
				Bat b = (Bat) p.getWorld().spawnEntity(p.getLocation(), EntityType.BAT);
				b.setPassenger(s);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Skeleton.SkeletonOnHorse")){
				Horse h = (Horse) p.getWorld().spawnEntity(p.getLocation(), EntityType.HORSE);
				h.setPassenger(s);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Skeleton.SkeletonOnSpider")){
				Spider spider = (Spider) p.getWorld().spawnEntity(p.getLocation(), EntityType.SPIDER);
				spider.setPassenger(s);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Skeleton.SkeletonOnCaveSpider")){
				CaveSpider c = (CaveSpider) p.getWorld().spawnEntity(p.getLocation(), EntityType.CAVE_SPIDER);
				c.setPassenger(s);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Skeleton.SkeletonOnWolf")){
				Wolf w = (Wolf) p.getWorld().spawnEntity(p.getLocation(), EntityType.WOLF);
				w.setPassenger(s);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Skeleton.SkeletonOnAngryWolf")){
				Wolf w = (Wolf) p.getWorld().spawnEntity(p.getLocation(), EntityType.WOLF);
				w.setAngry(true);
				w.setPassenger(s);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Skeleton.SkeletonOnSilverfish")){
				Silverfish sf = (Silverfish) p.getWorld().spawnEntity(p.getLocation(), EntityType.SILVERFISH);
				sf.setPassenger(s);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Skeleton.SkeletonOnMagmaCube")){
				MagmaCube m = (MagmaCube) p.getWorld().spawnEntity(p.getLocation(), EntityType.MAGMA_CUBE);
				m.setPassenger(s);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Skeleton.SkeletonOnOcelote")){
				Ocelot o = (Ocelot) p.getWorld().spawnEntity(p.getLocation(), EntityType.OCELOT);
				o.setPassenger(s);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Skeleton.SkeletonOnWitch")){
				Witch witch = (Witch) p.getWorld().spawnEntity(p.getLocation(), EntityType.WITCH);
				witch.setPassenger(s);
			}if(plugin.getConfig().getBoolean("Options.AfterDeath.Skeleton.SkeletonRemoveWhenFarAway")){
				s.setRemoveWhenFarAway(true);
			}
		}
	}

}
