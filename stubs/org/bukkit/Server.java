// Stand-in for a Minecraft server running Bukkit: it loads the plug-in that plugin.yml names,
// then runs the console lines that the README lists and prints what they bring.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.*;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public PrintStream out;
	public boolean running = true;
	public Map<String, Command> commands = new HashMap<>();
	int maxPlayers;
	Map<String, Player> players = new HashMap<>();
	PluginManager pluginManager = new PluginManager();
	CommandSender console = message -> out.println("[console] " + message);

	public Server(int maxPlayers, PrintStream out) throws Exception {
		this.maxPlayers = maxPlayers;
		this.out = out;
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for(Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new Command((String) name));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.config = new FileConfiguration(new File("plugins/" + description.get("name") + "/config.yml"));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(args.length > 0 ? Integer.parseInt(args[0]) : 20, new PrintStream(System.out, true, "UTF-8"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while(server.running && (line = in.readLine()) != null) {
			server.run(line);
		}
	}

	public void shutdown() {
		running = false;
	}

	// One console line; what it throws is printed, and the server goes on.
	public void run(String line) {
		String[] words = line.trim().split(" +");
		Player player = players.get(words.length > 1 ? words[1] : "");
		try {
			switch(words[0]) {
				case "join" -> {
					player = new Player(words[1], new HashSet<>(Arrays.asList(words).subList(2, words.length)));
					players.put(words[1], player);
					call(new PlayerJoinEvent(), player, "[broadcast] ");
				}
				case "as" -> dispatch(player, words, 2);
				case "hunger" -> player.setFoodLevel(Integer.parseInt(words[2]));
				case "kick" -> {
					PlayerEvent event = new PlayerKickEvent();
					event.message = line.split(" +", 3)[2];
					call(event, players.remove(words[1]), "[kicked " + words[1] + "] ");
				}
				case "quit" -> call(new PlayerQuitEvent(), players.remove(words[1]), "[broadcast] ");
				case "ping" -> {
					ServerListPingEvent event = new ServerListPingEvent();
					pluginManager.callEvent(event);
					out.println("[motd] " + event.motd);
				}
				case "show" -> {
					out.println("[" + words[1] + " state] game mode " + player.gameMode + ", food " + player.foodLevel);
					for(Objective objective : player.scoreboard.objectives) {
						if(objective.slot == DisplaySlot.SIDEBAR) {
							out.println("[" + words[1] + " sidebar] " + objective.displayName);
							objective.scores.entrySet().stream().sorted(Map.Entry.comparingByValue(Comparator.reverseOrder()))
									.forEach(entry -> out.println("[" + words[1] + " sidebar] " + entry.getKey()));
						}
					}
				}
				default -> dispatch(console, words, 0);
			}
		} catch(Exception e) {
			out.println("[error] " + e);
		}
	}

	// Hands the event to the listeners, then prints the message it ends with.
	void call(PlayerEvent event, Player player, String tag) throws Exception {
		event.player = player;
		pluginManager.callEvent(event);
		if(event.message != null) {
			out.println(tag + event.message);
		}
	}

	void dispatch(CommandSender sender, String[] words, int at) {
		String label = words[at].substring(1);
		Command command = commands.get(label);
		command.executor.onCommand(sender, command, label, Arrays.copyOfRange(words, at + 1, words.length));
	}
}
