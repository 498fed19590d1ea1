// Stand-in for Bukkit's CreatureSpawner.
package org.bukkit.block;

import org.bukkit.entity.EntityType;

public class CreatureSpawner {

	private EntityType spawnedType;

	public EntityType getSpawnedType() {
		return spawnedType;
	}

	public void setSpawnedType(EntityType spawnedType) {
		this.spawnedType = spawnedType;
	}
}
