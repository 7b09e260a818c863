/*
 * Rewrites every kick reason so that the kicked player sees the prefix, a fixed lead-in and the
 * original reason at the end.
 */
package de.ralsatro.cloudlite.listeners.connection;

import de.ralsatro.cloudlite.CloudLite;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerKickEvent;

public class KickListener implements Listener {
	@EventHandler
	public void onKick(PlayerKickEvent event) {
		String reason = event.getReason();
		event.setReason(CloudLite.prefix + "Du wurdest vom Server gekickt! §b§lGrund§f: " + reason);
	}
}
