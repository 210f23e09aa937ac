// Stand-in for the Bukkit API (not the real one): only what RPGChest and the example call.
package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

public interface ConfigurationSection {

	/** The keys of this section in file order; deep keys are not offered by this stand-in. */
	Set<String> getKeys(boolean deep);

	Object get(String path);

	void set(String path, Object value);

	boolean contains(String path);

	ConfigurationSection createSection(String path);

	ConfigurationSection getConfigurationSection(String path);

	String getString(String path);

	int getInt(String path);

	long getLong(String path);

	double getDouble(String path);

	boolean getBoolean(String path);

	List<String> getStringList(String path);
}
