/*
 * Replaces the default leave broadcast with a prefixed message naming the player who quit, in the
 * same form as the join message.
 */
package de.ralsatro.cloudlite.listeners.connection;

import de.ralsatro.cloudlite.CloudLite;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitListener implements Listener {
	@EventHandler
	public void onQuit(PlayerQuitEvent event) {
		Player player = event.getPlayer();

		event.setQuitMessage(CloudLite.prefix + "Der Spieler §b" + player.getName() + " §fhat den Server verlassen.");
	}
}
