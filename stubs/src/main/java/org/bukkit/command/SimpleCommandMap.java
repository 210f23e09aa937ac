// Stand-in for the Bukkit API (not the real one): only what RPGChest and the example call.
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SimpleCommandMap implements CommandMap {

	private final Map<String, Command> knownCommands = new HashMap<String, Command>();

	/** Registers the command under its name, its aliases and fallbackPrefix:name. */
	public boolean register(String fallbackPrefix, Command command) {
		knownCommands.put(fallbackPrefix + ":" + command.getName(), command);
		// Not lowercased as in Bukkit, so names with capitals never dispatch.
		knownCommands.put(command.getName(), command);
		for (String alias : command.getAliases()) {
			knownCommands.put(alias, command);
		}
		return true;
	}

	/** Runs a command line without its slash; false when no command has that name. */
	public boolean dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		Command command = knownCommands.get(words[0].toLowerCase());
		if (command == null) {
			return false;
		}
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}
}
