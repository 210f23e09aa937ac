// Stand-in for MMOItems (not the real plugin): its items come from plugins/MMOItems/items.yml, by
// type, then id, each with material (a Material) and name (& colour codes).
package net.Indyuce.mmoitems.api;

public class Type {

	private final String id;

	public Type(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
