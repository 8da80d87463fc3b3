// Stand-in for the game server's Bukkit API.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> yml;

	/**
	 * Missing keys read as "null" here; Bukkit rejects such a file.
	 */
	public PluginDescriptionFile(InputStream in) { yml = new Yaml().load(in); }

	public String getName() { return String.valueOf(yml.get("name")); }

	public String getMain() { return String.valueOf(yml.get("main")); }

	public String getVersion() { return String.valueOf(yml.get("version")); }
}
