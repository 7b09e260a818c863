/*
 * Gives each joining player a new sidebar scoreboard listing their name, the plugin version, the
 * server's player limit and a developer line. Since the board is built for each player separately,
 * each one sees their own name.
 */
package de.ralsatro.cloudlite.scoreboard;

import de.ralsatro.cloudlite.CloudLite;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class CloudScoreboard implements Listener {
	@EventHandler
	public void handlePlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();

		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective obj = board.registerNewObjective("abcd", "abcd");
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		obj.setDisplayName("§b§lCLOUDLITE §f§lPLUGIN");
		// Scores from 12 down to 1 fix the order of rows from top to bottom. Blank rows use
		// different colour codes because entries are keyed by their text, and equal strings would
		// merge into one row.
		obj.getScore("§1 ").setScore(12);
		obj.getScore("§bName §7»").setScore(11);
		obj.getScore("§f" + player.getName()).setScore(10);
		obj.getScore("§0 ").setScore(9);
		obj.getScore("§bUpdate §7»").setScore(8);
		obj.getScore(CloudLite.version + " aktuell").setScore(7);
		obj.getScore("§9 ").setScore(6);
		obj.getScore("§bMax Spieler §7»").setScore(5);
		// The player limit is read once, when the player joins.
		obj.getScore("§f" + Bukkit.getMaxPlayers()).setScore(4);
		obj.getScore("§a ").setScore(3);
		obj.getScore("§bDeveloper §7»").setScore(2);
		obj.getScore("§fExampleDev").setScore(1);

		player.setScoreboard(board);
	}
}
