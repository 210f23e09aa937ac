// Stand-in for the Bukkit API (not the real one): only the colour-code translation.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	;

	/** Turns the given character into the section sign wherever a colour or format code follows it. */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		// Keeps the code character's case; Bukkit lowercases it.
		return textToTranslate.replaceAll("(?i)" + Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-or])", "\u00a7");
	}
}
