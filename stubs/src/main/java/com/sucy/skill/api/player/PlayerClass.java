// Stand-in for SkillAPI (not the real plugin): each player's main class and its level come from
// plugins/SkillAPI/players.yml, by player name, as class and level.
package com.sucy.skill.api.player;

public class PlayerClass {

	private final int level;

	public PlayerClass(int level) {
		this.level = level;
	}

	public int getLevel() {
		return level;
	}
}
