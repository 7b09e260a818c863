// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps slot, title and scores in fields only, while Bukkit's objective shows them to players.
 */
public class Objective {
	public DisplaySlot slot;
	public String displayName;
	public Map<String, Integer> scores = new HashMap<>();

	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Score getScore(String entry) {
		return score -> scores.put(entry, score);
	}
}
