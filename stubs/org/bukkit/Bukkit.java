// Stand-in for Bukkit's Bukkit, and for the server behind it, whose console is the start.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

	public static Bukkit server;

	public static Bukkit getPluginManager() {
		return server;
	}

	public static Bukkit getScheduler() {
		return server;
	}

	/**
	 * Matches the exact name only, unlike Bukkit, which also matches by name prefix, ignoring
	 * case.
	 */
	public static Player getPlayer(String name) {
		return server.players.get(name);
	}

	public final CommandSender console = new CommandSender("console");
	public final Map<String, Player> players = new HashMap<>();
	public final Map<String, Command> commands = new HashMap<>();
	public final Map<Integer, Runnable> tasks = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private int lastTask;

	// A fresh server with the plug-in of plugin.yml enabled
	public static JavaPlugin load(File folder) throws Exception {
		server = new Bukkit();
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
			server.commands.put((String) name, new Command());
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(folder, (String) yml.get("name"));
		plugin.onEnable();
		return plugin;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void callEvent(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Priority is ignored here, unlike Bukkit, which calls handlers in order of their
				// priority.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	/**
	 * Delay and period are ignored, so each tick runs every task once, unlike Bukkit, which waits
	 * delay ticks and then repeats every period ticks.
	 */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(++lastTask, task);
		return lastTask;
	}

	public void cancelTask(int id) {
		tasks.remove(id);
	}

	public void tick() {
		for (Runnable task : new ArrayList<>(tasks.values())) {
			task.run();
		}
	}

	public Player player(String name) {
		return players.computeIfAbsent(name, Player::new);
	}

	// <sender> /<command> [args], <player> <Action> or <player> inventory
	public void run(String line) throws Exception {
		String[] words = line.split(" ");
		if (words[1].startsWith("/")) {
			Command command = commands.get(words[1].substring(1));
			CommandSender sender = words[0].equals("console") ? console : player(words[0]);
			command.executor.onCommand(sender, command, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
		}
		else if (words[1].equals("inventory")) {
			Arrays.stream(player(words[0]).getInventory().slots).filter(Objects::nonNull).forEach(System.out::println);
		}
		else {
			callEvent(new PlayerInteractEvent(player(words[0]), Action.valueOf(words[1])));
		}
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = load(new File("plugins"));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.run(in.nextLine());
			while (!server.tasks.isEmpty()) {
				server.tick();
			}
		}
		plugin.onDisable();
	}
}
