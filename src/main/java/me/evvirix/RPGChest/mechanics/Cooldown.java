package me.evvirix.RPGChest.mechanics;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.evvirix.RPGChest.Managers.ContainerManager;

/**
 * Tracks container cooldowns as one Guava cache per call, each expiring its single entry after
 * that container's cooldown in seconds.
 */
public class Cooldown {
	
	public static List<Cache<String, Long>> containerList = new ArrayList<Cache<String, Long>>();
	
	public static void setContainerCooldown(String containerName, Long time) {
		addContainerCooldown(containerName, ContainerManager.getCooldown(containerName), time);
	}
	
	/**
	 * True while any cache still holds an unexpired entry for the name.
	 */
	public static boolean isInCooldown(String containerName) {
		for(int i = 0; i < containerList.size(); i++) {
			if(containerList.get(i).getIfPresent(containerName) != null)
				return true;
		}
		
		return false;
	}
	
	/**
	 * The stored time value is never read; only the entry's presence marks the cooldown.
	 */
	private static void addContainerCooldown(String containerName, long cooldown, Long time) {
		// Caches whose entry has expired are dropped, so the list only holds running cooldowns.
		containerList.removeIf(cache -> {
			cache.cleanUp();
			return cache.size() == 0;
		});
		Cache<String, Long> ContainerCooldown = CacheBuilder.newBuilder().expireAfterWrite(cooldown, TimeUnit.SECONDS).build();
		ContainerCooldown.put(containerName, time);
		containerList.add(ContainerCooldown);
	}
}
