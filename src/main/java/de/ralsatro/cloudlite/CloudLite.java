package de.ralsatro.cloudlite;

import de.ralsatro.cloudlite.commands.gamemode.GameMode;
import de.ralsatro.cloudlite.commands.heal.FeedCommand;
import de.ralsatro.cloudlite.commands.info.OnlineCommand;
import de.ralsatro.cloudlite.commands.stop.StopCommand;
import de.ralsatro.cloudlite.listeners.connection.JoinListener;
import de.ralsatro.cloudlite.listeners.connection.KickListener;
import de.ralsatro.cloudlite.listeners.connection.QuitListener;
import de.ralsatro.cloudlite.motd.MotdChange;
import de.ralsatro.cloudlite.scoreboard.CloudScoreboard;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

// The main class that plugin.yml names: the server creates it and calls onEnable.
public class CloudLite extends JavaPlugin {
	// The start of every message.
	public static String prefix = "§8[§bCloudLite§8] §f";
	// The plug-in's version: white for the sidebar, highlighted for the MOTD.
	public static String version = "§f1.0";
	public static String version2 = "§b1.0";

	@Override
	public void onEnable() {
		getCommand("gamemode").setExecutor(new GameMode());
		getCommand("feed").setExecutor(new FeedCommand());
		getCommand("online").setExecutor(new OnlineCommand(this));
		getCommand("stop").setExecutor(new StopCommand());

		PluginManager pluginManager = Bukkit.getPluginManager();
		pluginManager.registerEvents(new JoinListener(), this);
		pluginManager.registerEvents(new KickListener(), this);
		pluginManager.registerEvents(new QuitListener(), this);
		pluginManager.registerEvents(new MotdChange(), this);
		pluginManager.registerEvents(new CloudScoreboard(), this);

		// Each minute (1200 ticks) online adds to a player's playtime; 60 minutes make an hour.
		Bukkit.getScheduler().runTaskTimer(this, () -> {
			for(Player player : Bukkit.getOnlinePlayers()) {
				String name = player.getName();
				int minutes = getConfig().getInt(name + ".minutes") + 1;
				if(minutes == 60) {
					minutes = 0;
					getConfig().set(name + ".hours", getConfig().getInt(name + ".hours") + 1);
				}
				getConfig().set(name + ".minutes", minutes);
			}
			saveConfig();
		}, 1200, 1200);
	}
}
