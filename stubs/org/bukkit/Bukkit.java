// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Player getPlayer(String name) {
		// Only an exact name finds a player here; Bukkit's getPlayer also accepts a unique
		// case-insensitive name prefix.
		return server.players.get(name);
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.players.values();
	}

	public static void broadcastMessage(String message) {
		server.out.println("[broadcast] " + message);
	}

	public static int getMaxPlayers() {
		return server.maxPlayers;
	}

	public static ScoreboardManager getScoreboardManager() {
		return Scoreboard::new;
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static Server getScheduler() {
		return server;
	}
}
