/*
 * Lets an in-game player holding cloudlite.stop shut the server down after a broadcast warning,
 * while the console is refused with a message.
 */
package de.ralsatro.cloudlite.commands.stop;

import de.ralsatro.cloudlite.CloudLite;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StopCommand implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission("cloudlite.stop")) {
				// The broadcast comes first so that connected players read the warning before the
				// shutdown disconnects them.
				Bukkit.broadcastMessage(CloudLite.prefix + "§7[§c!§7] Der Server wird heruntergefahren... §7[§c!§7]");
				Bukkit.getServer().shutdown();
			} else {
				player.sendMessage(CloudLite.prefix + "§cKeine Berechtigung!");
			}
		} else {
			sender.sendMessage(CloudLite.prefix + "Du kannst nur Ingame mit '/stop' den Server stoppen!");
		}
		return false;
	}
}
