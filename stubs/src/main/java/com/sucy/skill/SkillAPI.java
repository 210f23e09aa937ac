// Stand-in for SkillAPI (not the real plugin): each player's main class and its level come from
// plugins/SkillAPI/players.yml, by player name, as class and level.
package com.sucy.skill;

import java.io.File;

import com.sucy.skill.api.player.PlayerData;

import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class SkillAPI extends JavaPlugin {

	private static YamlConfiguration players;

	@Override
	public void onEnable() {
		players = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "players.yml"));
	}

	public static PlayerData getPlayerData(OfflinePlayer player) {
		return new PlayerData(players.getConfigurationSection(player.getName()));
	}
}
