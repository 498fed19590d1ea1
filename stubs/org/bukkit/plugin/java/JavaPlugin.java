// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	public File dataFolder;
	private final Config config = new Config();

	public abstract void onEnable();

	public abstract void onDisable();

	public Command getCommand(String name) {
		return Bukkit.server.commands.get(name);
	}

	// Copies the jar's config.yml unless it is there
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		try {
			if (!file.exists()) {
				dataFolder.mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void reloadConfig() {
		try (InputStream in = new FileInputStream(new File(dataFolder, "config.yml"))) {
			config.root = new Yaml().load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public Config getConfig() {
		return config;
	}

	public static class Config {

		private Object root;

		private Object get(String path) {
			Object value = root;
			for (String key : path.split("\\.")) {
				value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
			}
			return value;
		}

		public String getString(String path) {
			return (String) get(path);
		}

		/**
		 * A missing path throws here when null is unboxed, unlike Bukkit, which gives 0.
		 */
		public int getInt(String path) {
			return (Integer) get(path);
		}

		/**
		 * A missing path gives null here, unlike Bukkit, which gives an empty list.
		 */
		public List<String> getStringList(String path) {
			return (List<String>) get(path);
		}
	}
}
