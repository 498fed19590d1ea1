/*
 * Handles the reload command. A sender with spawnercase.reload gets config.yml reread and the
 * PluginReloaded message; any other sender gets NoPermission.
 */
package com.jalbevel.scase;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class SpawnerCaseReloadCommand implements CommandExecutor{
	
	
    private Main main;
	
    public SpawnerCaseReloadCommand(Main main) {
		this.main = main;
	}
    
    
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
	    
        if (sender.hasPermission("spawnercase.reload")) {
        	// Only the config is reread; the allowed map built in onEnable keeps its spawner
        	// items.
        	this.main.reloadConfig();
	        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.main.getConfig().getString("PluginReloaded")));
        	}
        else {
        	sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.main.getConfig().getString("NoPermission")));
        }
        return false;
	}

}
