// Stand-in for the Bukkit API.
package org.bukkit.event.player;

public class PlayerKickEvent extends PlayerEvent {
	public String getReason() {
		return message;
	}

	public void setReason(String reason) {
		message = reason;
	}
}
