// Stand-in for SkillAPI (not the real plugin): each player's main class and its level come from
// plugins/SkillAPI/players.yml, by player name, as class and level.
package com.sucy.skill.api.player;

import org.bukkit.configuration.ConfigurationSection;

public class PlayerData {

	private final ConfigurationSection data;

	public PlayerData(ConfigurationSection data) {
		this.data = data;
	}

	public boolean hasClass() {
		return data != null && data.contains("class");
	}

	/** Null when the player has no class. */
	public PlayerClass getMainClass() {
		return hasClass() ? new PlayerClass(data.getInt("level")) : null;
	}
}
