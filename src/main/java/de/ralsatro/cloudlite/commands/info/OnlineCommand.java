/*
 * Shows an in-game player their play time, read from the plugin's config under the keys
 * <name>.hours and <name>.minutes.
 */
package de.ralsatro.cloudlite.commands.info;

import de.ralsatro.cloudlite.CloudLite;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class OnlineCommand implements CommandExecutor {


	/**
	 * The plugin instance, kept to reach its configuration.
	 */
	public CloudLite plugin;
	public OnlineCommand(CloudLite cloudLite) {
	this.plugin = cloudLite;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(args.length == 0) {
				// getInt yields 0 for a missing key, so a player with no stored time sees 0 hours
				// and 0 minutes.
				int hours = plugin.getConfig().getInt(player.getName() + ".hours");
				int minutes = plugin.getConfig().getInt(player.getName() + ".minutes");
				player.sendMessage(CloudLite.prefix + "Du spielst bereits seit §b" + hours + " §fStunden und §b" + minutes + " §fMinuten auf dem Server!");
			} else {
				player.sendMessage(CloudLite.prefix + "Verwende diesen Command mit §b/online <SPIELERNAME>§f!");
			}
		}
		return false;
	}
}
