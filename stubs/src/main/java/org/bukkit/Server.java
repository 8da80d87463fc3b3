// Stand-in for the game server behind the Bukkit API: it loads a plug-in, enables it and fires its events.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final File root;
	private final Map<String, World> worlds = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();

	/** A server whose data folders are under root, with its default world "world". */
	public Server(File root) {
		this.root = root;
		worlds.put("world", new World("world"));
	}

	public World getWorld(String name) { return worlds.get(name); }

	public PluginManager getPluginManager() { return pluginManager; }

	/** Creates the main class that a jar's (or class folder's) plugin.yml names, in its own class loader, and enables it. */
	public JavaPlugin enable(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, this, new File(root, "plugins/" + description.getName()));
		plugin.onEnable();
		return plugin;
	}

	/** Puts a player with these items in the inventory into the world "world". */
	public Player join(String name, ItemStack... items) {
		Player player = new Player(name, new Location(getWorld("world"), 10.5, 64, -3.5));
		player.getInventory().setContents(items);
		return player;
	}

	/** Fires the player's death with the inventory's and armor's items as drops; returns the drops left. */
	public List<ItemStack> kill(Player player) throws ReflectiveOperationException {
		PlayerInventory inventory = player.getInventory();
		List<ItemStack> drops = Stream.concat(Stream.of(inventory.getContents()), Stream.of(inventory.getArmorContents())).filter(Objects::nonNull).collect(Collectors.toList());
		pluginManager.callEvent(new PlayerDeathEvent(player, drops));
		return drops;
	}

	/** java -jar stubs-1.0.jar PLUGIN_JAR PLAYER [ITEM_ID ...]: damages, then kills the player, and prints what came of it. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		JavaPlugin plugin = server.enable(new File(args[0]));
		Player player = server.join(args[1], Stream.of(args).skip(2).map(id -> new ItemStack(Integer.parseInt(id))).toArray(ItemStack[]::new));
		server.pluginManager.callEvent(new EntityDamageEvent(player));
		List<ItemStack> drops = server.kill(player);
		World world = server.getWorld("world");
		System.out.println("messages: " + player.messages);
		System.out.println("banned: " + player.banned + ", kicked: " + player.kickMessage);
		world.blocks.forEach((at, block) -> {
			if (block.type != Material.AIR) System.out.println("block " + at + ": " + block.type + " " + Stream.of(block.items).filter(Objects::nonNull).collect(Collectors.toList()));
		});
		world.effects.forEach(effect -> System.out.println("effect: " + effect));
		world.entities.forEach(entity -> System.out.println("entity: " + entity));
		System.out.println("drops: " + drops);
		plugin.onDisable();
	}
}
