// Stand-in for the Bukkit API: config.yml, values under dotted keys.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	Path file;
	Map<String, Object> values = new HashMap<>();

	public FileConfiguration(Path file) throws IOException {
		this.file = file;
		if(Files.exists(file)) {
			values = new Yaml().load(Files.readString(file));
		}
	}

	// A missing key reads as 0.
	public int getInt(String key) {
		// Only an Integer counts here; Bukkit's getInt also converts other numbers, such as a
		// Long.
		return values.get(key) instanceof Integer value ? value : 0;
	}

	public void set(String key, Object value) {
		values.put(key, value);
	}

	public void save() {
		try {
			Files.createDirectories(file.getParent());
			Files.writeString(file, new Yaml().dump(values));
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
