// Stand-in for the Bukkit API (not the real one): only what RPGChest and the example call.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Values under dotted paths ("a.b.c"), each dot stepping into a nested section; missing numbers
 * read 0 and missing strings null.
 */
public class MemorySection implements ConfigurationSection {

	private final Map<String, Object> map = new LinkedHashMap<String, Object>();

	public Set<String> getKeys(boolean deep) {
		return new LinkedHashSet<String>(map.keySet());
	}

	/** The empty path is this section itself. */
	public Object get(String path) {
		if (path.isEmpty()) {
			return this;
		}
		int dot = path.indexOf('.');
		if (dot < 0) {
			return map.get(path);
		}
		ConfigurationSection child = getConfigurationSection(path.substring(0, dot));
		return child == null ? null : child.get(path.substring(dot + 1));
	}

	/** A null value removes the path; missing sections on the way are created. */
	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			if (value == null) {
				map.remove(path);
			} else {
				map.put(path, value);
			}
			return;
		}
		ConfigurationSection child = getConfigurationSection(path.substring(0, dot));
		if (child == null && value != null) {
			child = createSection(path.substring(0, dot));
		}
		if (child != null) {
			child.set(path.substring(dot + 1), value);
		}
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	/** Replaces whatever the path held with a new, empty section. */
	public ConfigurationSection createSection(String path) {
		ConfigurationSection section = new MemorySection();
		set(path, section);
		return section;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		return number(path).intValue();
	}

	public long getLong(String path) {
		return number(path).longValue();
	}

	public double getDouble(String path) {
		return number(path).doubleValue();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object element : (List<?>) value) {
				// Every element is kept, null as "null"; Bukkit skips all but strings and
				// primitive wrappers.
				list.add(String.valueOf(element));
			}
		}
		return list;
	}

	private Number number(String path) {
		Object value = get(path);
		// Numeric strings read 0 here; Bukkit parses them.
		return value instanceof Number ? (Number) value : 0;
	}
}
