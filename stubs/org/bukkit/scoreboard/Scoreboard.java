// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

public class Scoreboard {
	public List<Objective> objectives = new ArrayList<>();

	/**
	 * Duplicate names are accepted here; Bukkit throws IllegalArgumentException.
	 */
	public Objective registerNewObjective(String name, String criteria) {
		Objective objective = new Objective();
		objectives.add(objective);
		return objective;
	}
}
