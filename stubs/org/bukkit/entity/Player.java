// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player extends CommandSender {

	private final Inventory inventory = new Inventory();

	public Player(String name) {
		super(name);
	}

	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * The hand is always slot 0 here, unlike Bukkit, where it follows the selected hotbar slot.
	 */
	public ItemStack getItemInHand() {
		return inventory.slots[0] == null ? new ItemStack(Material.AIR) : inventory.slots[0];
	}

	public void setItemInHand(ItemStack item) {
		inventory.slots[0] = item;
	}
}
