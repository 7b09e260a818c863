// Stand-in for the Bukkit API: config.yml as values under their dotted keys.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	File file;
	Map<String, Object> values = new HashMap<>();

	public FileConfiguration(File file) throws IOException {
		this.file = file;
		if(file.exists()) {
			values = new Yaml().load(Files.readString(file.toPath()));
		}
	}

	// A missing key reads as 0.
	public int getInt(String key) {
		return values.get(key) instanceof Integer value ? value : 0;
	}
}
