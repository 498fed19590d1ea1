/*
 * Drives Main through the Bukkit stubs: each test loads a fresh server and plug-in into a
 * temporary folder, feeds it server.run lines, direct events and ticks, then checks sent messages,
 * inventory slots and pending tasks.
 */
package com.jalbevel.scase;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BlockStateMeta;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class SpawnerCaseTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Main main;
	private Bukkit server;
	private Player steve;

	@Before
	public void load() throws Exception {
		main = (Main) Bukkit.load(folder.getRoot());
		server = Bukkit.server;
		steve = server.player("Steve");
	}

	/**
	 * Config text is passed through main.color, so expectations follow config.yml rather than
	 * fixed strings.
	 */
	private String message(String key) {
		return main.color(main.getConfig().getString(key));
	}

	@Test
	public void enableListsAllowedSpawnersAndDisableEmptiesThem() {
		// Expects the entry under 0 in allowed to be the pig spawner.
		BlockStateMeta pig = (BlockStateMeta) main.allowed.get(0).getItemMeta();
		assertEquals(main.getConfig().getStringList("AllowedSpawners").size(), main.allowed.size());
		assertEquals(message("SpawnerNameColor") + "Pig Spawner", pig.getDisplayName());
		assertEquals(EntityType.PIG, pig.getBlockState().getSpawnedType());
		main.onDisable();
		assertTrue(main.allowed.isEmpty());
	}

	@Test
	public void consoleGivesCases() throws Exception {
		server.run("console /spawnercase Steve 2");
		assertEquals(2, steve.getItemInHand().getAmount());
		assertTrue(steve.getItemInHand().isSimilar(main.getCaseItem()));
	}

	@Test
	public void giveRefusesSendersPlayersAndAmounts() throws Exception {
		// The player lacks permission in the stub, Alex was never created, and x fails the amount
		// pattern.
		server.run("Steve /spawnercase Steve 2");
		server.run("console /spawnercase Alex 2");
		server.run("console /spawnercase Steve x");
		assertEquals(Arrays.asList(message("NoPermission")), steve.messages);
		assertEquals(Arrays.asList(message("PlayerNotFound"), message("GiveUsage")), server.console.messages);
		assertNull(steve.getInventory().slots[0]);
	}

	@Test
	public void rightClickOpensCaseAndNothingElseDoes() throws Exception {
		steve.setItemInHand(new ItemStack(Material.STONE));
		server.run("Steve RIGHT_CLICK_AIR");
		steve.setItemInHand(main.scase(2));
		server.run("Steve LEFT_CLICK_AIR");
		// Neither a stone right-click nor a left-click with cases may schedule any task.
		assertTrue(server.tasks.isEmpty());
		PlayerInteractEvent click = new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR);
		server.callEvent(click);
		assertTrue(click.cancelled);
		// Opening uses up exactly one of the two cases.
		assertEquals(1, steve.getItemInHand().getAmount());
		int spawners = main.getConfig().getInt("SpawnerCase.HowManySpawners");
		// One tick per spawner: the task must give one spawner and one message each run and be
		// gone after the last.
		for (int i = 0; i < spawners; i++) {
			server.tick();
		}
		assertTrue(server.tasks.isEmpty());
		assertEquals(spawners, steve.messages.size());
		for (ItemStack item : steve.getInventory().slots) {
			// Subtracts every stack matching an allowed spawner, so zero means exactly
			// HowManySpawners were given in all.
			spawners -= item != null && main.allowed.values().stream().anyMatch(item::isSimilar) ? item.getAmount() : 0;
		}
		assertEquals(0, spawners);
		server.run("Steve RIGHT_CLICK_BLOCK");
		assertNull(steve.getInventory().slots[0]);
	}

	@Test
	public void reloadReadsEditedConfig() throws Exception {
		server.run("Steve /spawnercasereload");
		assertEquals(message("NoPermission"), steve.messages.get(0));
		// Overwrites the copied config with a single key, so only PluginReloaded resolves after
		// reload.
		Files.write(folder.getRoot().toPath().resolve("SpawnerCase/config.yml"), "PluginReloaded: '&aEdited'".getBytes());
		server.run("console /spawnercasereload");
		assertEquals("\u00a7aEdited", server.console.messages.get(0));
	}
}
