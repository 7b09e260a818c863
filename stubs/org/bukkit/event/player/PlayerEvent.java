// Stand-in for the Bukkit API: an event of one player, with the message it ends in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEvent {
	public Player player;
	public String message;

	public Player getPlayer() {
		return player;
	}
}
