/*
 * Protects chests that are registered in the container config and refills them from loot tables. A
 * right click on a registered chest sets its name, checks the player's open conditions and, once
 * the cooldown has passed, refills the chest. The other handlers cancel breaking, burning,
 * explosions, piston pushes, entity changes and ignition that touch a registered block. Lookups go
 * through ContainerManager.getRPGContainer, where an empty string means the block is not a
 * registered container.
 */
package me.evvirix.RPGChest;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.evvirix.RPGChest.Managers.ContainerManager;
import me.evvirix.RPGChest.Managers.TableManager;
import me.evvirix.RPGChest.mechanics.Cooldown;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockExplodeEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class CommonListener implements Listener {
	
	public static Map<UUID,Location> containerLocation = new HashMap<UUID,Location>();
	public static Map<UUID,String> containerType = new HashMap<UUID,String>();
	
	@EventHandler
	private void playerInteract(PlayerInteractEvent e) {
		if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			Block block = e.getClickedBlock();
			// Only plain chests are handled here, while the break handler below also covers
			// trapped chests.
			if (e.getClickedBlock().getType().equals(Material.CHEST)) {
				Chest chest = (Chest) e.getClickedBlock().getState();
				String containerName = ContainerManager.getRPGContainer(block);
				if(containerName!="") {
					String displayName = ContainerManager.getContainerDisplayName(containerName);
					// The name is rewritten on every right click, and update() pushes the changed
					// state to the world, so an edited display name shows on the next open.
					chest.setCustomName(Common.colorize(displayName));
					chest.update();
					// Cancelling keeps the inventory from opening, but control still continues to
					// the cooldown check below.
					if (!ContainerManager.canOpen(containerName, e.getPlayer())) {
						Common.tell(e.getPlayer(), "&cYou can't open that chest.");
						e.setCancelled(true);
					}
					// Once the cooldown has passed, clear the chest and refill it from its loot table
					if (!Cooldown.isInCooldown(containerName)) {
						// A one-slot array of air replaces the storage contents, and slots past
						// the array's end are emptied, so the whole chest is cleared before the
						// refill.
						ItemStack[] reset = {new ItemStack(Material.AIR)};
						chest.getInventory().setStorageContents(reset);
						// The stamp is keyed by container name, so each registered container runs
						// its own cooldown.
						Cooldown.setContainerCooldown(containerName, System.currentTimeMillis());
						// Any leftover map from addItem is ignored, so items that find no free
						// slot are not placed.
						for(ItemStack item : TableManager.loadRandomItems(ContainerManager.getTableName(containerName))) {
							chest.getInventory().addItem(item);
						}
						return;
					}
				}
			}
		}
	}
	@EventHandler
	private void onPlayerBreakBlock(BlockBreakEvent e) {
		if(e.getBlock().getType().equals(Material.CHEST) || e.getBlock().getType().equals(Material.TRAPPED_CHEST)) {
			Location location = e.getBlock().getLocation();
			World world;
			Location checkedLocation;
			for(String chestSection : RPGChest.fileManager.container.getKeys(false)) {
				ConfigurationSection checkedChestSection = RPGChest.fileManager.container.getConfigurationSection(chestSection);
				world = Bukkit.getServer().getWorld(checkedChestSection.getString("world"));
				checkedLocation = new Location(world, checkedChestSection.getDouble("x"), checkedChestSection.getDouble("y"), checkedChestSection.getDouble("z"));
				if(location.equals(checkedLocation)) {
					Common.tell(e.getPlayer(), "&cYou cannot break that chest.");
					e.setCancelled(true);
				}
			}
		}
	}
	@EventHandler
	private void onBlockBurn(BlockBurnEvent e) {
		Block block = e.getBlock();
		String containerName = ContainerManager.getRPGContainer(block);
		if(containerName!="") {
			e.setCancelled(true);
		}
	}
	@EventHandler
	private void onBlockExplode(BlockExplodeEvent e) {
		Block block = e.getBlock();
		String containerName = ContainerManager.getRPGContainer(block);
		if(containerName!="") {
			e.setCancelled(true);
		}
		// The blocks the explosion destroys are checked too, as for entity explosions.
		for(Block destroyed : e.blockList()) {
			if(ContainerManager.getRPGContainer(destroyed)!="") {
				e.setCancelled(true);
			}
		}
	}
	@EventHandler
	private void onEntityExplode(EntityExplodeEvent e) {
		// Cancelling on any one registered block spares every block in the blast, not just the
		// container.
		for(Block block : e.blockList()) {
			if(ContainerManager.getRPGContainer(block)!="") {
				e.setCancelled(true);
			}
		}
	}
	@EventHandler
	private void onBlockMove(BlockPistonExtendEvent e) {
		// Every block the piston would push is checked, and one registered block stops the whole
		// push.
		for(Block block : e.getBlocks()) {
			if(ContainerManager.getRPGContainer(block)!="") {
				e.setCancelled(true);
			}
		}
	}
	@EventHandler
	private void onBlockChange(EntityChangeBlockEvent e) {
		// The block that an entity is changing is checked, such as one an enderman picks up.
		Block block = e.getBlock();
		String containerName = ContainerManager.getRPGContainer(block);
		if(containerName!="") {
			e.setCancelled(true);
		}
	}
	@EventHandler
	private void onBlockIgnite(BlockIgniteEvent e) {
		// This cancels fire being lit at the position of a registered block.
		Block block = e.getBlock();
		String containerName = ContainerManager.getRPGContainer(block);
		if(containerName!="") {
			e.setCancelled(true);
		}
	}
	
}
