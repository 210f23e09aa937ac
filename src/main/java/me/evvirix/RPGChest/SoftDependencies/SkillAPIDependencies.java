package me.evvirix.RPGChest.SoftDependencies;

import com.sucy.skill.SkillAPI;
import com.sucy.skill.api.player.PlayerData;

import me.evvirix.RPGChest.RPGChest;

import org.bukkit.entity.Player;

public class SkillAPIDependencies {

	/**
	 * This returns 0 both without a class and at level 0, so callers cannot tell the two apart.
	 */
	public static int getSkillLevel(Player player){
    	// SkillAPI is only called when the plugin was found.
    	if(RPGChest.getSkillAPI() != null){
	    	// The level of the player's main class.
	    	PlayerData playerData = SkillAPI.getPlayerData(player);
	    	if(playerData.hasClass()){
	    		return(playerData.getMainClass().getLevel());
	    	}
    	}
    	
    	// 0 when SkillAPI is missing or the player has no class.
    	return(0);
    }
}
