/*
 * Reads and writes container entries in the container YAML, one section per container name holding
 * world, x, y, z and type, plus optional table, group, cooldown, displayed name and conditions.
 * Lookups of table, cooldown, display name and conditions try the container section first and then
 * its group in the groups file. Cooldown and display name fall back further to the plugin config.
 * Each method here that changes the file saves it and then reloads it, so memory and disk stay in
 * step.
 */
package me.evvirix.RPGChest.Managers;

import me.evvirix.RPGChest.RPGChest;
import me.evvirix.RPGChest.SoftDependencies.SkillAPIDependencies;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class ContainerManager {

	/**
	 * createSection replaces any section already under this name. additionalInfo is stored as the
	 * table when it names a valid loot table and as the group when it names an existing group. The
	 * two checks are independent, so a name matching both is stored under both keys, and one
	 * matching neither adds nothing.
	 */
	public static void registerContainer(Location location, String name, String additionalInfo, String type, Player p) {
		YamlConfiguration container = RPGChest.fileManager.container;
		container.createSection(name);
		ConfigurationSection containerConfig = container.getConfigurationSection(name);
		containerConfig.set("world", location.getWorld().getName());
		containerConfig.set("x", location.getX());
		containerConfig.set("y", location.getY());
		containerConfig.set("z", location.getZ());
		containerConfig.set("type", type);
		if (TableManager.isValid(additionalInfo)) {
			containerConfig.set("table", additionalInfo);
		}
		if (GroupManager.isGroup(additionalInfo)) {
			containerConfig.set("group", additionalInfo);
		}
		RPGChest.fileManager.saveContainerFile();
		RPGChest.fileManager.reloadContainerFile();
	}
	
	public static void addLevelCondition(String container, int level) {
		// The container must already exist, because a missing name yields a null section here.
		ConfigurationSection containerConfig = RPGChest.fileManager.container.getConfigurationSection(container);
		if (!containerConfig.contains("conditions")) {
			containerConfig.createSection("conditions");
		}
		// Setting the value again overwrites it. canOpen compares it with the player's experience
		// level.
		containerConfig.set("conditions.level", level);
		
		RPGChest.fileManager.saveContainerFile();
		RPGChest.fileManager.reloadContainerFile();
		
	}
	
	public static void addSkillLevelCondition(String container, int level) {
		// When SkillAPI is not loaded, the call changes nothing and gives no feedback.
		if (RPGChest.getSkillAPI() != null) {
			ConfigurationSection containerConfig = RPGChest.fileManager.container.getConfigurationSection(container);
			if (!containerConfig.contains("conditions")) {
				containerConfig.createSection("conditions");
			}
			containerConfig.set("conditions.skill-level", level);
			
			RPGChest.fileManager.saveContainerFile();
			RPGChest.fileManager.reloadContainerFile();
		}
	}

	public static boolean removeContainer(String containerName) {
		// An unknown name returns false without touching the file. Otherwise, setting the path to
		// null deletes the whole section.
		if (!RPGChest.fileManager.container.contains(containerName)) {
			return false;
		}
		RPGChest.fileManager.container.set(containerName, null);
		RPGChest.fileManager.saveContainerFile();
		RPGChest.fileManager.reloadContainerFile();
		return true;
	}

	public static boolean isContainer(String containerName) {
		if (RPGChest.fileManager.container.contains(containerName)) {
			return true;
		}
		return false;
	}

	/**
	 * Each call scans every top-level section in key order and returns the first whose location
	 * equals the block's. Every protection handler calls this, so the cost grows with the number
	 * of containers.
	 */
	public static String getRPGContainer(Block container) {
		Location location = container.getLocation();
		ConfigurationSection containerSection;
		Location checkedLocation;
		for (String containerName : RPGChest.fileManager.container.getKeys(false)) {
			containerSection = RPGChest.fileManager.container.getConfigurationSection(containerName);
			checkedLocation = new Location(Bukkit.getWorld(containerSection.getString("world")),
					containerSection.getDouble("x"), containerSection.getDouble("y"), containerSection.getDouble("z"));
			if (location.equals(checkedLocation)) {
				return containerName;
			}
		}
		return "";
	}

	public static String getTableName(String containerName) {
		String groupName = GroupManager.getGroupName(containerName);

		// A table on the container itself takes precedence over its group's table. When neither
		// exists, a message is printed and the empty string is returned.
		if (RPGChest.fileManager.container.contains(containerName + ".table")) {
			return RPGChest.fileManager.container.getConfigurationSection(containerName).getString("table");
		}
		if (groupName != "" && RPGChest.fileManager.groups.contains(groupName + ".table")) {
			return RPGChest.fileManager.groups.getString(groupName + ".table");
		}
		System.out.println("Erro in the configurations: the container " + containerName
				+ " has no attache table. This may cause issues");
		return "";
	}
	
	/**
	 * Lookup order is container, then group, then the global container-cooldown.
	 */
	public static Long getCooldown(String containerName) {
		String groupName = GroupManager.getGroupName(containerName);
		
		// The precedence is the same as getTableName, with a third fallback to the plugin config.
		if (RPGChest.fileManager.container.getConfigurationSection(containerName).contains("cooldown")) {
			return RPGChest.fileManager.container.getConfigurationSection(containerName).getLong("cooldown");
		}
		
		if(groupName!="" && RPGChest.fileManager.groups.contains(groupName+".cooldown")) {
			return RPGChest.fileManager.groups.getLong(groupName+".cooldown");
		}
		
		// getLong yields 0 when container-cooldown is missing from the config.
		return RPGChest.getInstance().getConfig().getLong("container-cooldown");
	}

	public static String getContainerDisplayName(String containerName) {
		ConfigurationSection containerSection = RPGChest.fileManager.container.getConfigurationSection(containerName);
		String groupName = GroupManager.getGroupName(containerName);
		
		if(containerSection.contains("displayed name")) {
			return containerSection.getString("displayed name");
		}
		
		// The group fallback is skipped when the container has no group key.
		if(groupName!="" && RPGChest.fileManager.groups.contains(groupName+".displayed name")) {
			return RPGChest.fileManager.groups.getString(groupName+".displayed name");
		}
		
		if(RPGChest.getInstance().getConfig().contains("container-default-name")) {
			return RPGChest.getInstance().getConfig().getString("container-default-name");
		}
		
		return "";
	}
	
	public static boolean canOpen(String containerName, Player p) {
		String groupName = GroupManager.getGroupName(containerName);
		ConfigurationSection conditionSection = null;
		
		if(RPGChest.fileManager.container.contains(containerName+".conditions")) {
			conditionSection = RPGChest.fileManager.container.getConfigurationSection(containerName+".conditions");
		}
		else if(groupName!="" && RPGChest.fileManager.groups.contains(groupName+".conditions")) {
			conditionSection = RPGChest.fileManager.groups.getConfigurationSection(groupName+".conditions");
		}
		
		if(conditionSection==null) {
			return true;
		}
		
		// Every condition present must pass, and an empty conditions section lets the player open
		// the chest.
		if(conditionSection.contains("level")) {			
			int levelCond = conditionSection.getInt("level");
			if(p.getLevel()<levelCond) {
				return false;
			}
		}
		
		if(conditionSection.contains("skill-level")) {
			int skillLevel = conditionSection.getInt("skill-level");
			if(SkillAPIDependencies.getSkillLevel(p) < skillLevel) {
				return false;
			}
		}
		
		return true;
	}
	
	
	/**
	 * Only the one condition key is removed, and an emptied conditions section stays in place. The
	 * file is saved even when nothing was removed.
	 */
	public static void removeCondition(String containerName, String conditionType) {
		if(RPGChest.fileManager.container.contains(containerName+".conditions."+conditionType)) {
			RPGChest.fileManager.container.set(containerName+".conditions."+conditionType, null);
		}
		

		RPGChest.fileManager.saveContainerFile();
		RPGChest.fileManager.reloadContainerFile();
	}
}
