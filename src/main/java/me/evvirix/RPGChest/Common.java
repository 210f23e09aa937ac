package me.evvirix.RPGChest;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;

/**
 * Shared helpers for sending colored messages and for registering commands.
 */
public class Common {
	
	/**
	 * The block types that /rpgc container create accepts; chests are not the only ones.
	 */
	public static List<Material> containerList = Arrays.asList(Material.CHEST, Material.TRAPPED_CHEST, Material.DISPENSER, Material.DROPPER, Material.HOPPER);
	
	public static String colorize(String message) {
		// Turns each "&" code into the "§" color code, so "&cNo" is sent as "§cNo"; the tests
		// match the translated text.
		return ChatColor.translateAlternateColorCodes('&', message);
	}
	
	public static void tell(CommandSender sender, String message) {
		sender.sendMessage(colorize(message));
	}
	
	/**
	 * The server offers no getter for its command map, so it is read from the server's commandMap
	 * field; the command then runs without being listed in plugin.yml.
	 */
	public static void registerCommand(Command command) {
		try {
			Field commandMapField = Bukkit.getServer().getClass().getDeclaredField("commandMap");
			commandMapField.setAccessible(true);
			CommandMap commandMap = (CommandMap) commandMapField.get(Bukkit.getServer());
			// "rpgchest" becomes the fallback prefix, so the command also answers as
			// "rpgchest:<name>".
			commandMap.register("rpgchest", command);
		} catch(ReflectiveOperationException e) {
			// The plugin keeps running, but the command stays unregistered.
			System.out.println("[RPGChest] Could not register the command " + command.getName() + ": " + e);
		}
	}
}
