/*
 * Replaces the join broadcast with a prefixed line naming the player, and greets holders of
 * cloudlite.admin with a private thank-you.
 */
package de.ralsatro.cloudlite.listeners.connection;

import de.ralsatro.cloudlite.CloudLite;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {
	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();

		event.setJoinMessage(CloudLite.prefix + "Der Spieler §b" + player.getName() + " §fhat den Server betreten.");

		// Only the joining player sees this message.
		if(player.hasPermission("cloudlite.admin")) {
			player.sendMessage(CloudLite.prefix + "Vielen Dank das du CloudLite nutzt!");
		}
	}
}
