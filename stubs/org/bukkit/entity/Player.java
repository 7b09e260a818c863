// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements CommandSender {
	public String name;
	public List<String> permissions;
	public GameMode gameMode = GameMode.SURVIVAL;
	public int foodLevel = 20;
	public Scoreboard scoreboard;

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		// Only names listed at join count here; Bukkit also grants permissions through operator
		// status and plugin.yml defaults.
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		Bukkit.getServer().out.println("[" + name + "] " + message);
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}
}
