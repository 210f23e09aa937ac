// Stand-in for the Bukkit API (not the real one): only what RPGChest and the example call.
package org.bukkit;

import java.util.Arrays;
import java.util.Objects;

/**
 * Holds a fixed world and coordinates, with no yaw, pitch or setters, unlike Bukkit's mutable
 * Location.
 */
public class Location {

	private final World world;
	private final double x;
	private final double y;
	private final double z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Location && Objects.equals(world, ((Location) other).world)
				&& x == ((Location) other).x && y == ((Location) other).y && z == ((Location) other).z;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new double[] {x, y, z});
	}
}
