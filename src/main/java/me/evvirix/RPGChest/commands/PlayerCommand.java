package me.evvirix.RPGChest.commands;

import me.evvirix.RPGChest.Common;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * A command only players may run; run gets the player, and tell answers that player after the
 * prefix.
 */
public abstract class PlayerCommand extends Command {
	
	private String prefix = "";
	/**
	 * Only the last sender is kept, so tell is valid only while run is handling that player's
	 * command.
	 */
	private Player player;
	
	protected PlayerCommand(String name) {
		super(name);
	}
	
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}
	
	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		if(!(sender instanceof Player)) {
			Common.tell(sender, prefix + " &cOnly players can use this command.");
			// The console gets the refusal with the prefix, and run is never called for it.
			return true;
		}
		player = (Player) sender;
		run(player, args);
		return true;
	}
	
	protected void tell(String message) {
		// With the default empty prefix, the message still starts with a space.
		Common.tell(player, prefix + " " + message);
	}
	
	protected abstract void run(Player player, String[] args);
}
