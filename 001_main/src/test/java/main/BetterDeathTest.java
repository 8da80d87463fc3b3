/*
 * Runs the plug-in end to end. start writes the given text as config.yml under a temporary root,
 * builds a Server there and enables the plug-in from the compiled classes. die then joins Steve
 * holding items 276 and 264, fires his death and returns the world's entities. The server and
 * player fields are set by these helpers and read by the assertions, so each test sees only its
 * latest start.
 */
package main;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

/** Each job of the first edition, loaded from target/classes by the stand-in server as the server loads the jar. */
public class BetterDeathTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;
	private Player player;

	/** Writes the owner's config.yml, then loads and enables the plug-in. */
	private JavaPlugin start(String config) throws Exception {
		// Server.enable makes plugins/ plus the plugin.yml name the data folder, so this path fits
		// only while that name is BetterDeath.
		File file = new File(folder.getRoot(), "plugins/BetterDeath/config.yml");
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), config);
		server = new Server(folder.getRoot());
		// Resolved from the working directory, so the build must already have put the classes and
		// plugin.yml there.
		return server.enable(new File("target/classes"));
	}

	private List<Entity> die(String config) throws Exception {
		start(config);
		player = server.join("Steve", new ItemStack(276), new ItemStack(264));
		server.kill(player);
		return server.getWorld("world").entities;
	}

	@Test
	public void enableWritesEveryDefaultKeepingTheOwnersValueAndDisableSaysSo() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		// Restoring in finally keeps a failing start from leaving System.out captured.
		try {
			start("Options:\n  AfterDeath:\n    Zombies: 3\n").onDisable();
		} finally {
			System.setOut(out);
		}
		assertEquals(List.of("[BetterDeath] v1.0 is now enabled!", "[BetterDeath] v1.0 is now disabled"), printed.toString().lines().toList());
		Map<?, ?> options = new Yaml().load(Files.readString(folder.getRoot().toPath().resolve("plugins/BetterDeath/config.yml")));
		Map<?, ?> afterDeath = (Map<?, ?>) ((Map<?, ?>) options.get("Options")).get("AfterDeath");
		// Only one key was given, so 21 entries means every missing default was written beside it.
		assertEquals(21, afterDeath.size());
		assertEquals(3, afterDeath.get("Zombies"));
		assertEquals(81, afterDeath.get("ZombieHat"));
		assertEquals("'s cadaver", afterDeath.get("ZombieName"));
		assertEquals(false, afterDeath.get("SkeletonasWither"));
	}

	@Test
	public void deathMessagesGoToTheDyingPlayerWithColourCodes() throws Exception {
		// Quoted because a plain YAML scalar starting with & is read as an anchor.
		die("Options:\n  ServerDeathMessage:\n  - '&cYou died'\n  - '&lRest in peace'\n");
		assertEquals(List.of("\u00a7cYou died", "\u00a7lRest in peace"), player.messages);
	}

	@Test
	public void zombiesSpawnWithTheirSettingsAndNoneForZero() throws Exception {
		List<Entity> mobs = die("Options:\n  AfterDeath:\n    Zombies: 2\n    ZombieMaxHealth: 30\n    SpawnZombieAsBaby: true\n    Skeletons: 0\n");
		assertEquals(2, mobs.size());
		for (Entity mob : mobs) {
			Zombie z = (Zombie) mob;
			assertEquals(player.getLocation().toString(), z.getLocation().toString());
			assertEquals("[81 303 308 317 369]", z.equipment.toString());
			// 30 passes only because the max was raised first; setHealth rejects values above the
			// current max, which is 20 by default.
			assertEquals(30, z.maxHealth, 0);
			assertEquals(30, z.health, 0);
			assertEquals("Steve 's cadaver", z.customName);
			assertTrue(z.customNameVisible && z.baby && z.canPickupItems);
		}
		assertTrue(player.messages.isEmpty());
		// A new start runs here; with both counts at zero the world stays empty.
		assertTrue(die("Options:\n  AfterDeath:\n    Zombies: 0\n    Skeletons: 0\n").isEmpty());
	}

	@Test
	public void skeletonSpawnsWithItsSettingsAsWither() throws Exception {
		List<Entity> mobs = die("Options:\n  AfterDeath:\n    Zombies: 0\n    SkeletonasWither: true\n");
		assertEquals(1, mobs.size());
		Skeleton s = (Skeleton) mobs.get(0);
		assertEquals(Skeleton.SkeletonType.WITHER, s.skeletonType);
		// Matches the zombie's armor except in the first, helmet, slot.
		assertEquals("[0 303 308 317 369]", s.equipment.toString());
		assertEquals(20, s.health, 0);
		assertEquals("Steve 's bones", s.customName);
		assertTrue(s.customNameVisible);
		assertFalse(s.canPickupItems);
	}
}
