// Stand-in for the game server's Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin implements Plugin {
	private PluginDescriptionFile description;
	private Server server;
	private File configFile;
	private FileConfiguration config;

	/** Called by the server once, before onEnable. */
	public final void init(PluginDescriptionFile description, Server server, File dataFolder) {
		this.description = description;
		this.server = server;
		this.configFile = new File(dataFolder, "config.yml");
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginDescriptionFile getDescription() { return description; }

	public Server getServer() { return server; }

	@Override
	public FileConfiguration getConfig() {
		if (config == null) config = new FileConfiguration(configFile);
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			// A failed save throws UncheckedIOException here, unlike Bukkit's JavaPlugin, which
			// logs the IOException at severe level and returns.
			throw new UncheckedIOException(e);
		}
	}
}
