/*
 * Answers the give command with the first configured message that fits: NoPermission, then
 * GiveUsage for bad arguments, then PlayerNotFound for a name getPlayer doesn't find. Otherwise it
 * adds the stack from scase to that player's inventory and sends GaveSpawnerCase with %player% and
 * %amount% filled in.
 */
package com.jalbevel.scase;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class SpawnerCaseGiveCommand implements CommandExecutor{
	
	
	private Main main;
	
	public SpawnerCaseGiveCommand(Main main) {
		this.main = main;
	}
	
	
	// /spawnercase <player> <amount>
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!sender.hasPermission("spawnercase.give")) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.main.getConfig().getString("NoPermission")));
		}
		else if (args.length != 2 || !args[1].matches("[1-9][0-9]{0,8}")) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.main.getConfig().getString("GiveUsage")));
		}
		else if (Bukkit.getPlayer(args[0]) == null) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.main.getConfig().getString("PlayerNotFound")));
		}
		else {
			Bukkit.getPlayer(args[0]).getInventory().addItem(this.main.scase(Integer.valueOf(args[1])));
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.main.getConfig().getString("GaveSpawnerCase").replace("%player%", args[0]).replace("%amount%", args[1])));
		}
		return true;
	}

}
