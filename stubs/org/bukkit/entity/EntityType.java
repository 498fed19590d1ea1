// Stand-in for Bukkit's EntityType.
package org.bukkit.entity;

public enum EntityType {
	PIG, COW, ZOMBIE, SKELETON, CAVE_SPIDER, BLAZE
}
