/*
 * Links containers to groups through the group key in each container section, and checks group
 * names against the top-level keys of the groups file.
 */
package me.evvirix.RPGChest.Managers;

import me.evvirix.RPGChest.RPGChest;

import org.bukkit.configuration.ConfigurationSection;

public class GroupManager {
	
	/**
	 * The change is made only in memory and reaches disk the next time the container file is
	 * saved.
	 */
	public static void setContainerGroup(String containerName, String groupName) {
		if(!RPGChest.fileManager.container.contains(containerName)) {
			return;
		}
		
		RPGChest.fileManager.container.set(containerName+".group", groupName);
	}
	
	public static String getGroupName(String containerName) {
		// The container must exist, and a missing group key gives the empty string.
		ConfigurationSection containerSection = RPGChest.fileManager.container.getConfigurationSection(containerName);

		if(containerSection.contains("group")) {
			return containerSection.getString("group");
		}

		return "";
	}
	
	public static boolean isGroup(String groupName) {
		if(!RPGChest.fileManager.groups.contains(groupName)) {
			return false;
		}
		
		return true;
	}

}
