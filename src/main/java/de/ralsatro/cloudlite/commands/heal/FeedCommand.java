/*
 * Fills the hunger bar of the sender, or of a named online player, for in-game players holding
 * cloudlite.feed. Every other case gets a prefixed reply: console, missing permission, unknown
 * player or too many arguments.
 */
package de.ralsatro.cloudlite.commands.heal;

import de.ralsatro.cloudlite.CloudLite;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FeedCommand implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;
			if(player.hasPermission("cloudlite.feed")) {
				if(args.length == 0) {
					// 20 is the full food level in Minecraft.
					player.setFoodLevel(20);
					player.sendMessage(CloudLite.prefix + "Dein Hunger wurde gestillt§f!");

				} else if (args.length == 1) {
					// getPlayer finds only online players, so null covers both unknown and offline
					// names.
					Player target = Bukkit.getPlayer(args[0]);
					if(target!=null) {
						target.setFoodLevel(20);
						target.sendMessage(CloudLite.prefix + "Dein Hunger wurde von §b" + player.getName() + " gestillt§f!");
						player.sendMessage(CloudLite.prefix + "Du hast von §b" + target.getName() + "  den Hunger gestillt§f!");
					} else {
						player.sendMessage(CloudLite.prefix + "Der Spieler §b" + args[0] + " §fist nicht online!");
					}
				} else {
					player.sendMessage(CloudLite.prefix + "Nutze §b/feed <SPIELER>§f!");
				}
			} else {
				player.sendMessage(CloudLite.prefix + "§cKeine Berechtigung!");
			}
		} else {
			sender.sendMessage(CloudLite.prefix + "Du kannst diesen Command nur Ingame ausführen!");
		}

		// Returning true on every path keeps Bukkit from adding the usage text from the plugin
		// description.
		return true;
	}
}
