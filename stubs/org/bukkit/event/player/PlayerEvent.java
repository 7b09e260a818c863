// Stand-in for the Bukkit API: the message is the join, quit or kick text.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEvent {
	public Player player;
	public String message;

	public Player getPlayer() {
		return player;
	}
}
