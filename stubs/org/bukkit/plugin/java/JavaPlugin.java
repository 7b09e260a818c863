// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	public FileConfiguration config;

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		// A write failure throws here, while Bukkit's saveConfig logs it instead.
		config.save();
	}

	public Command getCommand(String name) {
		return Bukkit.getServer().commands.get(name);
	}

	public abstract void onEnable();
}
