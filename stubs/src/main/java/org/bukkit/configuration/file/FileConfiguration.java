// Stand-in for the game server's Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.*;
import java.util.stream.Collectors;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A plug-in's config.yml, each nested key held as a dotted path. */
public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final Options options = new Options();

	public FileConfiguration(File file) {
		if (!file.exists()) return;
		try (Reader in = Files.newBufferedReader(file.toPath())) {
			read("", new Yaml().load(in));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Only leaf values are stored, so a path naming a section, or an empty section, reads as
	 * absent, whereas Bukkit keeps sections.
	 */
	private void read(String path, Object node) {
		if (node instanceof Map) {
			for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) read(path + e.getKey() + ".", e.getValue());
		} else if (!path.isEmpty()) {
			values.put(path.substring(0, path.length() - 1), node);
		}
	}

	public void addDefault(String path, Object value) { defaults.put(path, value); }

	public Options options() { return options; }

	private Object get(String path) { return values.containsKey(path) ? values.get(path) : defaults.get(path); }

	public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }

	public double getDouble(String path) { return get(path) instanceof Number n ? n.doubleValue() : 0; }

	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

	public String getString(String path) { return Objects.toString(get(path), null); }

	/**
	 * Turns every element into text, nested maps and nulls included, whereas Bukkit keeps only
	 * strings and primitive wrappers.
	 */
	public List<String> getStringList(String path) {
		return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).collect(Collectors.toList()) : new ArrayList<>();
	}

	/** Writes the header as comment lines, then every value (and, with copyDefaults, every missing default) nested. */
	@SuppressWarnings("unchecked")
	public void save(File file) throws IOException {
		if (options.copyDefaults) defaults.forEach(values::putIfAbsent);
		Map<String, Object> root = new LinkedHashMap<>();
		for (Map.Entry<String, Object> e : values.entrySet()) {
			Map<String, Object> node = root;
			String[] keys = e.getKey().split("\\.");
			for (int i = 0; i < keys.length - 1; i++) node = (Map<String, Object>) node.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
			node.put(keys[keys.length - 1], e.getValue());
		}
		DumperOptions dump = new DumperOptions();
		dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String header = options.header == null ? "" : options.header.replaceAll("(?m)^", "# ") + "\n";
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), header + new Yaml(dump).dump(root));
	}

	public static class Options {
		private boolean copyDefaults;
		private String header;

		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}

		public Options header(String value) {
			header = value;
			return this;
		}
	}
}
