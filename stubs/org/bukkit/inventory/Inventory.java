// Stand-in for Bukkit's PlayerInventory: 36 slots, the hand is slot 0.
package org.bukkit.inventory;

public class Inventory {

	public final ItemStack[] slots = new ItemStack[36];

	// Adds to a similar stack, else a copy fills the first empty slot
	public void addItem(ItemStack item) {
		for (ItemStack stack : slots) {
			if (item.isSimilar(stack)) {
				// Stacks grow past 64 here. Bukkit caps each stack at its maximum stack size.
				stack.setAmount(stack.getAmount() + item.getAmount());
				return;
			}
		}
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] == null) {
				slots[i] = new ItemStack(item.type, item.getAmount());
				slots[i].setItemMeta(item.getItemMeta());
				return;
			}
		}
	}
}
