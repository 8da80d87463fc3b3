/*
 * Each test writes config.yml under a temporary root and enables the plug-in through start. die
 * also joins Steve with items 276 and 264 plus item 310 in armor slot 3, kills him and keeps in
 * drops the list the death handler received. NO_MOBS sets both mob counts to zero, and tests graft
 * sections into it by replacing its "AfterDeath:\n" text, so that exact line and its indentation
 * must stay. Every start builds a new Server and World, so effects, blocks and entities never
 * carry over between starts.
 */
package main;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.*;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

/** Each job of the later edition, loaded from target/classes by the stand-in server as the server loads the jar. */
public class BetterDeathTest {
	private static final String NO_MOBS = "Options:\n  AfterDeath:\n    Zombie:\n      Zombies: 0\n    Skeleton:\n      Skeletons: 0\n";
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;
	private Player player;
	private List<ItemStack> drops;

	/** Writes the owner's config.yml, then loads and enables the plug-in. */
	private JavaPlugin start(String config) throws Exception {
		File file = new File(folder.getRoot(), "plugins/BetterDeath/config.yml");
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), config);
		server = new Server(folder.getRoot());
		return server.enable(new File("target/classes"));
	}

	private List<Entity> die(String config) throws Exception {
		start(config);
		player = server.join("Steve", new ItemStack(276), new ItemStack(264));
		// Index 3 is the helmet in the server's armor order of boots, leggings, chestplate,
		// helmet.
		player.getInventory().armor[3] = new ItemStack(310);
		// kill hands this same list to the death event, so items the plug-in takes are missing
		// from drops.
		drops = server.kill(player);
		return server.getWorld("world").entities;
	}

	@Test
	public void enableWritesHeaderAndEveryDefaultKeepingTheOwnersValueAndDisableSaysSo() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			start("Options:\n  AfterDeath:\n    DeathBan:\n      BanReason: Gone\n").onDisable();
		} finally {
			System.setOut(out);
		}
		assertEquals(List.of("[BetterDeath] v2.0 is now enabled!", "[BetterDeath] v2.0 is now disabled"), printed.toString().lines().toList());
		String yml = Files.readString(folder.getRoot().toPath().resolve("plugins/BetterDeath/config.yml"));
		// The header becomes a "# " comment line ahead of the first key.
		assertTrue(yml.startsWith("# --=[ Better Death  from Quillfox ]=--\nOptions:\n"));
		Map<?, ?> options = (Map<?, ?>) new Yaml().<Map<?, ?>>load(yml).get("Options");
		Map<?, ?> afterDeath = (Map<?, ?>) options.get("AfterDeath");
		assertEquals(Map.of("ActivateBlood", true, "BloodParticle", 152), options.get("Blood"));
		assertEquals(Map.of("ActivateDeathBan", false, "BanReason", "Gone"), afterDeath.get("DeathBan"));
		assertEquals(Map.of("ActivateDeathChest", true), afterDeath.get("DeathChest"));
		assertEquals(30, ((Map<?, ?>) afterDeath.get("Zombie")).size());
		assertEquals(29, ((Map<?, ?>) afterDeath.get("Skeleton")).size());
		assertEquals(false, ((Map<?, ?>) afterDeath.get("Skeleton")).get("SkeletonOnOcelote"));
	}

	@Test
	public void bloodShowsAboveADamagedEntityUnlessSwitchedOff() throws Exception {
		start("");
		World world = server.getWorld("world");
		Entity cow = world.spawnEntity(new Location(world, 1.5, 70, -2.5), EntityType.COW);
		server.getPluginManager().callEvent(new EntityDamageEvent(cow));
		// One block above the cow: y 70 plus 1 gives 71, with x and z unchanged.
		assertEquals(List.of("STEP_SOUND 152 at world 1.5,71.0,-2.5"), world.effects);
		assertEquals("world 1.5,70.0,-2.5", cow.getLocation().toString());
		// This start replaces server and world, so the effect above is gone, and a player is
		// damaged instead.
		start("Options:\n  Blood:\n    ActivateBlood: false\n");
		server.getPluginManager().callEvent(new EntityDamageEvent(server.join("Steve")));
		assertTrue(server.getWorld("world").effects.isEmpty());
	}

	@Test
	public void deathBanBansAndKicksWithTheReason() throws Exception {
		die(NO_MOBS.replace("AfterDeath:\n", "AfterDeath:\n    DeathBan:\n      ActivateDeathBan: true\n"));
		assertTrue(player.banned);
		// With no BanReason set, the default reason is the kick text.
		assertEquals("You died...", player.kickMessage);
	}

	@Test
	public void deathChestTakesTheItemsUnlessSwitchedOff() throws Exception {
		die(NO_MOBS);
		World world = server.getWorld("world");
		assertTrue(drops.isEmpty());
		assertFalse(player.banned);
		// The player stood at 10.5, 64, -3.5, whose block is 10, 64, -4 since the floor of -3.5 is
		// -4; slot 2 is null because only two items were held.
		assertEquals("[276, 264, null]", Arrays.asList(world.getBlockAt(10, 64, -4).items).subList(0, 3).toString());
		// North of it, at z -5, is a chest too, making a double chest.
		assertEquals(Material.CHEST, world.getBlockAt(10, 64, -5).type);
		// Reading the first block's 27 slots first, index 12 here is slot 39: after 36 inventory
		// slots and armor indexes 0 to 2 comes the helmet.
		assertEquals("310", String.valueOf(world.getBlockAt(10, 64, -5).items[12]));
		die(NO_MOBS.replace("AfterDeath:\n", "AfterDeath:\n    DeathChest:\n      ActivateDeathChest: false\n"));
		// Drops keep the inventory items and then the helmet, with nulls filtered out by kill.
		assertEquals("[276, 264, 310]", drops.toString());
		assertEquals(Material.AIR, server.getWorld("world").getBlockAt(10, 64, -4).type);
	}

	@Test
	public void zombiesSpawnWithTheirSettingsAndMounts() throws Exception {
		List<Entity> mobs = die("Options:\n  AfterDeath:\n    Zombie:\n      Zombies: 2\n      ZombieAsBaby: true\n      ZombieAsVillager: true\n"
				+ "      ZombieBurning: true\n      ZombieBurningTime: 60\n      ZombieOnPig: true\n      ZombieOnAngryWolf: true\n"
				+ "      ZombieRemoveWhenFarAway: true\n    Skeleton:\n      Skeletons: 0\n");
		// Two zombies, each with a pig and a wolf, make six entities.
		assertEquals(6, mobs.size());
		// Spawn order puts each zombie before its pig and wolf, so the zombies sit at 0 and 3.
		for (int i = 0; i < 6; i += 3) {
			Zombie z = (Zombie) mobs.get(i);
			assertEquals(player.getLocation().toString(), z.getLocation().toString());
			assertEquals("[81 303 308 317 369]", z.equipment.toString());
			assertEquals(20, z.health, 0);
			assertEquals("Steve 's cadaver", z.customName);
			assertTrue(z.customNameVisible && z.baby && z.villager && z.canPickupItems && z.removeWhenFarAway);
			assertEquals(60, z.fireTicks);
			assertSame(z, ((Pig) mobs.get(i + 1)).passenger);
			Wolf wolf = (Wolf) mobs.get(i + 2);
			assertTrue(wolf.angry);
			assertSame(z, wolf.passenger);
		}
	}

	@Test
	public void mobsAndMountsSpawnInTheWorldThePlayerDiedIn() throws Exception {
		start("Options:\n  AfterDeath:\n    Zombie:\n      ZombieOnPig: true\n    Skeleton:\n      SkeletonOnWitch: true\n");
		// Never registered with the server, so mobs can reach it only through the player's
		// location.
		World nether = new World("world_nether");
		server.kill(new Player("Steve", new Location(nether, 0.5, 40, 0.5)));
		// Unset counts give one zombie and one skeleton, each followed by its mount.
		assertEquals("[ZOMBIE, PIG, SKELETON, WITCH]", nether.entities.stream().map(e -> e.type).toList().toString());
		assertTrue(server.getWorld("world").entities.isEmpty());
	}

	@Test
	public void skeletonSpawnsAsWitherOnItsMounts() throws Exception {
		List<Entity> mobs = die("Options:\n  AfterDeath:\n    Zombie:\n      Zombies: 0\n    Skeleton:\n      SkeletonasWither: true\n"
				+ "      SkeletonOnOcelote: true\n      SkeletonOnWitch: true\n");
		assertEquals(3, mobs.size());
		Skeleton s = (Skeleton) mobs.get(0);
		assertEquals(Skeleton.SkeletonType.WITHER, s.skeletonType);
		assertEquals("[0 303 308 317 369]", s.equipment.toString());
		assertEquals("Steve 's bones", s.customName);
		assertFalse(s.canPickupItems || s.removeWhenFarAway);
		assertEquals(0, s.fireTicks);
		assertSame(s, ((Ocelot) mobs.get(1)).passenger);
		assertSame(s, ((Witch) mobs.get(2)).passenger);
	}
}
