// Stand-in for Bukkit's CommandSender: the console has every permission.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {

	private final String name;
	public final List<String> messages = new ArrayList<>();

	public CommandSender(String name) {
		this.name = name;
	}

	/**
	 * Only the sender named console passes any check, unlike Bukkit, where each sender holds its
	 * own permissions.
	 */
	public boolean hasPermission(String permission) {
		return name.equals("console");
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}
}
