// Stand-in for the game server (not a real one): the host that the example and the tests run the plugin in.
package host;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * One world of blocks, one player, the console, the plugins it was asked to load, their listeners
 * and the command map that plugins reach through this class's commandMap field.
 */
public class Host implements Server, PluginManager {

	private static final Map<String, String> standIns = new HashMap<String, String>();
	static {
		standIns.put("MythicMobs", "io.lumine.xikage.mythicmobs.MythicMobs");
		standIns.put("MMOItems", "net.Indyuce.mmoitems.MMOItems");
		standIns.put("SkillAPI", "com.sucy.skill.SkillAPI");
	}

	private final SimpleCommandMap commandMap = new SimpleCommandMap();
	private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
	private final Map<Method, Listener> handlers = new LinkedHashMap<Method, Listener>();
	private final Map<Location, HostBlock> blocks = new HashMap<Location, HostBlock>();
	private final File pluginsFolder;
	public final World world = () -> "world";
	public final HostPlayer player = new HostPlayer("Player", this);
	public String version = "stand-in (MC: 1.14.4)";
	public final CommandSender console = message -> System.out.println("[Console] " + message);

	/** The plugins' data folders lie under serverFolder/plugins. */
	public Host(File serverFolder) {
		pluginsFolder = new File(serverFolder, "plugins");
		Bukkit.setServer(this);
	}

	/** Loads the stand-in of MythicMobs, MMOItems or SkillAPI. */
	public void loadStandIn(String name) throws ReflectiveOperationException {
		load(name, standIns.get(name));
	}

	/** Loads the plugin whose plugin.yml is on the class path, as a server loads a plugin jar. */
	public void loadPlugin() throws ReflectiveOperationException {
		YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(
				getClass().getClassLoader().getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8));
		System.out.println("[Server] Loading " + description.getString("name") + " v" + description.getString("version"));
		load(description.getString("name"), description.getString("main"));
	}

	private void load(String name, String main) throws ReflectiveOperationException {
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.init(this, name, pluginsFolder);
		plugins.put(name, plugin);
	}

	public void enable() {
		// Plugins are enabled in the order they were loaded, not sorted by the plugin.yml depend
		// and softdepend lists as a server sorts them.
		for (Plugin plugin : plugins.values()) {
			plugin.onEnable();
		}
	}

	public void disable() {
		for (Plugin plugin : plugins.values()) {
			plugin.onDisable();
		}
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public String getVersion() {
		return version;
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	/**
	 * The plugin argument is ignored here, unlike on a server, which tracks handlers per plugin.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getDeclaredMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				method.setAccessible(true);
				handlers.put(method, listener);
			}
		}
	}

	/** A handler that throws is reported, and the other handlers still run, as on a server. */
	public void callEvent(Event event) {
		// Every matching handler runs in registration order; EventHandler priority and
		// ignoreCancelled are ignored here, unlike on a server.
		for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
			if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getKey().invoke(handler.getValue(), event);
				} catch (ReflectiveOperationException e) {
					System.out.println("[Server] Could not pass " + event.getClass().getSimpleName() + " to its listener");
					e.printStackTrace(System.out);
				}
			}
		}
	}

	/** Runs a command line, without its slash, for a player or the console. */
	public void dispatchCommand(CommandSender sender, String commandLine) {
		if (!commandMap.dispatch(sender, commandLine)) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		}
	}

	/** The block at these coordinates; air where nothing was placed. */
	public HostBlock block(int x, int y, int z) {
		Location location = new Location(world, x, y, z);
		HostBlock block = blocks.get(location);
		if (block == null) {
			block = new HostBlock(location, Material.AIR);
			blocks.put(location, block);
		}
		return block;
	}
}
