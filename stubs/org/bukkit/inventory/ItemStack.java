// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.*;

public class ItemStack {

	final Material type;
	private int amount;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
		this.meta = type == Material.MOB_SPAWNER ? new BlockStateMeta() : new ItemMeta();
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public ItemMeta getItemMeta() {
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	/**
	 * Compares only type and the meta's text, unlike Bukkit, which also checks durability and
	 * compares the meta itself.
	 */
	public boolean isSimilar(ItemStack other) {
		return other != null && other.type == type && other.meta.toString().equals(meta.toString());
	}

	public String toString() {
		return amount + " " + type + " " + meta;
	}
}
