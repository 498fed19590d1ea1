// Stand-in for Bukkit's BlockStateMeta.
package org.bukkit.inventory.meta;

import org.bukkit.block.CreatureSpawner;

public class BlockStateMeta extends ItemMeta {

	private CreatureSpawner blockState = new CreatureSpawner();

	/**
	 * Returns the stored state itself, unlike Bukkit, which returns a copy that must go back
	 * through setBlockState.
	 */
	public CreatureSpawner getBlockState() {
		return blockState;
	}

	public void setBlockState(CreatureSpawner blockState) {
		this.blockState = blockState;
	}

	public String toString() {
		return super.toString() + " " + blockState.getSpawnedType();
	}
}
