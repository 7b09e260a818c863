/*
 * On each server list ping, sets the displayed text to the prefix plus a notice carrying
 * CloudLite.version2.
 */
package de.ralsatro.cloudlite.motd;

import de.ralsatro.cloudlite.CloudLite;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class MotdChange implements Listener {
	@EventHandler
	public void onPing(ServerListPingEvent event) {
		event.setMotd(CloudLite.prefix + "Der Server nutzt §bCLOUDLITE §fin der Version: " + CloudLite.version2);
	}
}
