/*
 * Plugin entry point that registers the two commands and the interaction listener, loads
 * config.yml, and builds the pool of spawner items a case hands out. Each AllowedSpawners entry
 * becomes a named mob spawner, stored in allowed under consecutive integer keys. The two builders
 * make the case item from the SpawnerCase settings. The listener matches a held item against
 * getCaseItem and draws random entries from allowed.
 */
package com.jalbevel.scase;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang.WordUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BlockStateMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	// a method to add color to a string
	public String color(String string) {
	    return ChatColor.translateAlternateColorCodes('&', string);
	}
	 
	// Builds the spawner case item with the given stack size
	public ItemStack scase(Integer amount) {
		// Lores
	    ArrayList<String> lores = new ArrayList<>();
	    for (String lore : this.getConfig().getStringList("SpawnerCase.Lores")) {
	        // Each lore line has %number% replaced by HowManySpawners before & color codes are
	        // translated, so "&7Holds %number%" with HowManySpawners 3 becomes a gray "Holds 3".
	        lores.add(color(lore.replace("%number%", String.valueOf(this.getConfig().getInt("SpawnerCase.HowManySpawners")))));
	    }
	    ItemStack spawnercase = new ItemStack(Material.getMaterial(this.getConfig().getString("SpawnerCase.Material")), amount);
	    ItemMeta scaseMeta = spawnercase.getItemMeta();
	    scaseMeta.setDisplayName(color(this.getConfig().getString("SpawnerCase.Name")));
	    scaseMeta.setLore(lores);
	    spawnercase.setItemMeta(scaseMeta);
	    return spawnercase;
	}
	
	// Builds a single spawner case item
	public ItemStack getCaseItem() {
        ArrayList<String> lores = new ArrayList<>();
        for (String lore : this.getConfig().getStringList("SpawnerCase.Lores")) {
            lores.add(color(lore.replace("%number%", String.valueOf(this.getConfig().getInt("SpawnerCase.HowManySpawners")))));
        }
        // Same item as scase but with a stack of one. Because isSimilar ignores amount, this item
        // matches a held case of any stack size.
        ItemStack spawnercase = new ItemStack(Material.getMaterial(this.getConfig().getString("SpawnerCase.Material")));
        ItemMeta scaseMeta = spawnercase.getItemMeta();
        scaseMeta.setDisplayName(color(this.getConfig().getString("SpawnerCase.Name")));
        scaseMeta.setLore(lores);
        spawnercase.setItemMeta(scaseMeta);
        return spawnercase;
    }
	
	// Hashmap which will be used in the SCaseListener Class
	public HashMap<Integer, ItemStack> allowed = new HashMap<Integer, ItemStack>();
	
	
	public void onEnable() {
		
		// load commands
		this.getCommand("spawnercase").setExecutor(new SpawnerCaseGiveCommand(this));
		this.getCommand("spawnercasereload").setExecutor(new SpawnerCaseReloadCommand(this));

	    
		// load event
	    Bukkit.getPluginManager().registerEvents(new SCaseListener(this), this);
	    
	    // The default config is copied only if absent, and it is read here before the loop below
	    // uses it. The command and listener objects read config only when they are used.
	    this.saveDefaultConfig();
	    this.reloadConfig();
	    
	    // This will list all the keys defined at startup, and append the value to the Hashmap
	    Integer number = this.allowed.size();
	    for (String spawners : this.getConfig().getStringList("AllowedSpawners")) {
	    		 ItemStack spawner = new ItemStack(Material.MOB_SPAWNER);
	    		 ItemMeta spawnerMeta = spawner.getItemMeta();
	    	     // For "CAVE_SPIDER" this gives the SpawnerNameColor prefix plus "Cave Spider
	    	     // Spawner", with & codes then translated.
	    	     spawnerMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("SpawnerNameColor") + WordUtils.capitalizeFully(spawners.toLowerCase().replace("_", " ")) + " Spawner"));
	    	     BlockStateMeta bsm = (BlockStateMeta)spawnerMeta;
	    	     CreatureSpawner cs = (CreatureSpawner)bsm.getBlockState();
	    	     // valueOf needs an exact EntityType constant name; an unknown name throws and
	    	     // stops the rest of the list from being built.
	    	     cs.setSpawnedType(EntityType.valueOf(spawners));
	    	     bsm.setBlockState(cs);
	    	     spawner.setItemMeta(spawnerMeta);
	    	     // Keys count up from the map's size before the loop, 0 to n-1 on a first enable,
	    	     // which is the range the listener draws from.
	    	     this.allowed.put(number++, spawner);
	    }
	    
	}
	// Clear Hashmap when disabling
	public void onDisable() {
		// Emptying the map lets the next enable number its entries from 0 again.
		this.allowed.clear();
	}
	


}
