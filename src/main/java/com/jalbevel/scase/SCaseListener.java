/*
 * Turns a right-click with a spawner case into a run of random spawner items. When the held item
 * matches main.getCaseItem and the action is a right-click on air or on a block, the event is
 * cancelled and one case is taken from the hand. A sync task then repeats every tick, giving the
 * player one random entry from main.allowed with a chat message. A counter shared with the task
 * stops it after HowManySpawners runs, by looking up the task's own id through a map keyed by a
 * random UUID. Other actions, and items that don't match, leave the event untouched.
 */
package com.jalbevel.scase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SCaseListener implements Listener{
	
    private Main main;
	
    public SCaseListener(Main main) {
		this.main = main;
	}
    
        
	@EventHandler
	public void onClick(PlayerInteractEvent e) {
		
		// This will be our timer as to how many times to loop
		final Integer numberOfSpawners = this.main.getConfig().getInt("SpawnerCase.HowManySpawners");
		
	    ArrayList<String> lores = new ArrayList<>();
	    for (String lore : this.main.getConfig().getStringList("SpawnerCase.Lores")) {
	        lores.add(this.main.color(lore));
	    }

	    ItemStack spawnercase = new ItemStack(Material.getMaterial(this.main.getConfig().getString("SpawnerCase.Material")));
		
		ItemMeta scaseMeta = spawnercase.getItemMeta();
		scaseMeta.setDisplayName(this.main.color(this.main.getConfig().getString("SpawnerCase.Name")));
		scaseMeta.setLore(lores);
		spawnercase.setItemMeta(scaseMeta);
		
		// isSimilar compares type and meta (name and lore) but not stack size.
		if (e.getPlayer().getItemInHand().isSimilar(this.main.getCaseItem())) {
			if (e.getAction() == Action.RIGHT_CLICK_AIR) {
				e.setCancelled(true);
				// A stack of 3 drops to 2; a single case empties the hand.
				if (e.getPlayer().getItemInHand().getAmount() > 1) {
					e.getPlayer().getItemInHand().setAmount(e.getPlayer().getItemInHand().getAmount() - 1);
				}
				else {
					e.getPlayer().setItemInHand(null);
				}
				

				// AtomicInteger lets the anonymous task change the count while the captured
				// variable stays effectively final.
				AtomicInteger currentIteration = new AtomicInteger(0);
				Map<String, Integer> idToProcessIdMap = new HashMap<String, Integer>();
				String customProcessId = UUID.randomUUID().toString();
				
		
			Consumer<String> endProcessConsumer = generatedId -> {
				Bukkit.getScheduler().cancelTask(idToProcessIdMap.get(generatedId));
				
			};
			
	
			// A period of 0 runs the task every tick, so HowManySpawners 3 gives three spawners on
			// three consecutive ticks. The task runs on the main thread after this handler
			// returns, so its id is already in the map by its first run.
			int taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(this.main, new Runnable() {
				@Override
				public void run() {
					
		     	    // This part will choose the random mobspawner and give it to the player
					Random rand = new Random();
		     	    // Keys in allowed run from 0 to size-1, so any draw hits an entry; the map
		     	    // must not be empty, since nextInt(0) throws.
		     	    int rnum = rand.nextInt(main.allowed.size());
		     	    
		 				if (main.allowed.get(rnum) != null) {
			     	    e.getPlayer().getInventory().addItem(main.allowed.get(rnum));
			     	    e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("RecievedSpawners").replace("%spawner%", main.allowed.get(rnum).getItemMeta().getDisplayName())));

		 				}
		 			
		 			// Stop the repeating task once enough spawners have been handed out
						if(currentIteration.incrementAndGet() >= numberOfSpawners) { 
						endProcessConsumer.accept(customProcessId);
			 				}				
		 			}				
				}, 0, 0);
			idToProcessIdMap.put(customProcessId, taskId);

			}
		
			
			
			// Same flow as the air case, with its own counter, id map and task.
			if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				e.setCancelled(true);
				if (e.getPlayer().getItemInHand().getAmount() > 1) {
					e.getPlayer().getItemInHand().setAmount(e.getPlayer().getItemInHand().getAmount() - 1);
				}
				else {
					e.getPlayer().setItemInHand(null);
				}
				

				AtomicInteger currentIteration = new AtomicInteger(0);
				Map<String, Integer> idToProcessIdMap = new HashMap<String, Integer>();
				String customProcessId = UUID.randomUUID().toString();
				
		
			Consumer<String> endProcessConsumer = generatedId -> {
				Bukkit.getScheduler().cancelTask(idToProcessIdMap.get(generatedId));
				
			};
			
	
			int taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(this.main, new Runnable() {
				@Override
				public void run() {
					
		     	    // This part will choose the random mobspawner and give it to the player
					Random rand = new Random();
		     	    int rnum = rand.nextInt(main.allowed.size());
		     	    
		 				if (main.allowed.get(rnum) != null) {
			     	    e.getPlayer().getInventory().addItem(main.allowed.get(rnum));
			     	    e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("RecievedSpawners").replace("%spawner%", main.allowed.get(rnum).getItemMeta().getDisplayName())));

		 				}
		 			
		 			// Stop the repeating task once enough spawners have been handed out
						if(currentIteration.incrementAndGet() >= numberOfSpawners) { 
						endProcessConsumer.accept(customProcessId);
			 				}				
		 			}				
				}, 0, 0);
			idToProcessIdMap.put(customProcessId, taskId);

			}
			
			
			
			
		}
	}

	
}
