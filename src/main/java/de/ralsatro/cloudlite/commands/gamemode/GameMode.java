/*
 * Handles the gamemode command for in-game players holding cloudlite.gamemode, mapping a number
 * from 0 to 3 onto survival, creative, adventure or spectator. With one argument the sender's own
 * mode changes. With two arguments the named online player's mode changes, and both players get a
 * message. A non-numeric first argument gets the usage hint. Consoles, players without the
 * permission, calls with no argument, and calls with more than two arguments whose first is a
 * number get no reply.
 */
package de.ralsatro.cloudlite.commands.gamemode;

import de.ralsatro.cloudlite.CloudLite;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GameMode implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player player = (Player) sender;

			if(player.hasPermission("cloudlite.gamemode")) {
				// Any other command name routed to this executor is ignored.
				if(command.getName().equalsIgnoreCase("gamemode")) {
					// A mode that is no number gets the usage hint.
					if(args.length > 0 && !args[0].matches("-?\\d{1,9}")) {
						player.sendMessage(CloudLite.prefix + "Nutze §b/gamemode <0-3> [SPIELER]§f!");
					} else if(args.length == 2) {
						// Bukkit.getPlayer finds only online players, so an unknown or offline
						// name goes to the else branch.
						if(Bukkit.getPlayer(args[1])!=null) {
							Player target = Bukkit.getPlayer(args[1]);
							// Numbers outside 0-3 reach default and change nothing, without a
							// message.
							switch (Integer.parseInt(args[0])) {
								case 0:
									target.setGameMode(org.bukkit.GameMode.SURVIVAL);
									target.sendMessage(CloudLite.prefix + "Du bist nun im §bSurvival§f-Modus");
									player.sendMessage(CloudLite.prefix + "Der Spieler §b" + args[1] + " §f wurde in den §bSurvival§f-Modus gesetzt!");
									break;
								case 1:
									target.setGameMode(org.bukkit.GameMode.CREATIVE);
									target.sendMessage(CloudLite.prefix + "Du bist nun im §bCreative§f-Modus");
									player.sendMessage(CloudLite.prefix + "Der Spieler §b" + args[1] + " §f wurde in den §bCreative§f-Modus gesetzt!");
									break;
								case 2:
									target.setGameMode(org.bukkit.GameMode.ADVENTURE);
									target.sendMessage(CloudLite.prefix + "Du bist nun im §bAdventure§f-Modus");
									player.sendMessage(CloudLite.prefix + "Der Spieler §b" + args[1] + " §f wurde in den §bAdventure§f-Modus gesetzt!");
									break;
								case 3:
									target.setGameMode(org.bukkit.GameMode.SPECTATOR);
									target.sendMessage(CloudLite.prefix + "Du bist nun im §bSpectator§f-Modus");
									player.sendMessage(CloudLite.prefix + "Der Spieler §b" + args[1] + " §f wurde in den §bSpectator§f-Modus gesetzt!");
									break;
								default:
									break;
							}

						} else {
							player.sendMessage(CloudLite.prefix + "Der Spieler §b" + args[1] + " §fist §cnicht §fonline!");
						}

					} else if (args.length == 1) {
						switch (Integer.parseInt(args[0])) {
							case 0:
								player.setGameMode(org.bukkit.GameMode.SURVIVAL);
								player.sendMessage(CloudLite.prefix + "Du bist nun im §bSurvival§f-Modus");
								break;
							case 1:
								player.setGameMode(org.bukkit.GameMode.CREATIVE);
								player.sendMessage(CloudLite.prefix + "Du bist nun im §bCreative§f-Modus");
								break;
							case 2:
								player.setGameMode(org.bukkit.GameMode.ADVENTURE);
								player.sendMessage(CloudLite.prefix + "Du bist nun im §bAdventure§f-Modus");
								break;
							case 3:
								player.setGameMode(org.bukkit.GameMode.SPECTATOR);
								player.sendMessage(CloudLite.prefix + "Du bist nun im §bSpectator§f-Modus");
								break;
							default:
								break;
						}
					}
				}
			}
		}
		// Every path returns false, which makes Bukkit also send the command's usage text from the
		// plugin description.
		return false;
	}
}
