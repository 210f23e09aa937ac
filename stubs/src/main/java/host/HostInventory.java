// Stand-in for the game server (not a real one): the host that the example and the tests run the plugin in.
package host;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class HostInventory implements PlayerInventory {

	private final ItemStack[] slots;

	public HostInventory(int size) {
		slots = new ItemStack[size];
	}

	public void setStorageContents(ItemStack[] items) {
		for (int i = 0; i < slots.length; i++) {
			slots[i] = i < items.length && items[i] != null && items[i].getType() != Material.AIR ? items[i] : null;
		}
	}

	/**
	 * Never merges into like stacks, unlike Bukkit, which fills those first.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int free = 0;
			while (free < slots.length && slots[free] != null) {
				free++;
			}
			if (free < slots.length) {
				slots[free] = items[i];
			} else {
				left.put(i, items[i]);
			}
		}
		return left;
	}

	/** The stacks it holds, empty slots left out. */
	public List<ItemStack> items() {
		List<ItemStack> items = new ArrayList<ItemStack>();
		for (ItemStack item : slots) {
			if (item != null) {
				items.add(item);
			}
		}
		return items;
	}
}
