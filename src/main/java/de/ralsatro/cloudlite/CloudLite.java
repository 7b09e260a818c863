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
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

// The main class that plugin.yml names: the server creates it and calls onEnable.
public class CloudLite extends JavaPlugin {
	// Every message to a player or the console starts with this.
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
	}
}
