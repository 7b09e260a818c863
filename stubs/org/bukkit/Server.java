// Stand-in for a Bukkit server: loads the plug-in that plugin.yml names, then runs console lines.
package org.bukkit;

import java.io.*;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.*;

import org.bukkit.command.*;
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
	List<Runnable> tasks = new ArrayList<>();
	long ticks;

	public Server(int maxPlayers, PrintStream out) throws Exception {
		this.maxPlayers = maxPlayers;
		this.out = out;
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for(Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new Command((String) name));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.config = new FileConfiguration(Path.of("plugins", (String) description.get("name"), "config.yml"));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(Integer.parseInt(args[0]), new PrintStream(System.out, true, "UTF-8"));
		Scanner in = new Scanner(System.in, "UTF-8");
		// 20 ticks a second while the server runs.
		ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor();
		ticker.scheduleAtFixedRate(() -> {
			synchronized(server) {
				server.tick();
			}
		}, 50, 50, TimeUnit.MILLISECONDS);
		while(server.running && in.hasNextLine()) {
			String line = in.nextLine();
			synchronized(server) {
				server.run(line);
			}
		}
		ticker.shutdownNow();
	}

	// The scheduler: the task runs at tick delay, then every period ticks.
	public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.add(() -> {
			if(ticks >= delay && (ticks - delay) % period == 0) {
				task.run();
			}
		});
	}

	public void tick() {
		ticks++;
		tasks.forEach(Runnable::run);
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
					player = new Player();
					player.name = words[1];
					player.permissions = Arrays.asList(words).subList(2, words.length);
					players.put(words[1], player);
					// The join event starts with no message here, so nothing is broadcast unless a
					// listener sets one; Bukkit starts it with a default joined-the-game text.
					call(new PlayerJoinEvent(), player, null, "[broadcast] ");
				}
				case "as" -> dispatch(player, words, 2);
				case "hunger" -> player.setFoodLevel(Integer.parseInt(words[2]));
				case "kick" -> call(new PlayerKickEvent(), players.remove(words[1]), line.split(" +", 3)[2], "[kicked " + words[1] + "] ");
				case "quit" -> call(new PlayerQuitEvent(), players.remove(words[1]), null, "[broadcast] ");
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
				// An unknown label gives a null command, and the NullPointerException is printed
				// as an error, where Bukkit answers with an unknown-command message.
				default -> dispatch(console, words, 0);
			}
		} catch(Exception e) {
			out.println("[error] " + e);
		}
	}

	// Hands the event to the listeners, then prints the message it ends with.
	void call(PlayerEvent event, Player player, String message, String tag) throws Exception {
		event.player = player;
		event.message = message;
		pluginManager.callEvent(event);
		if(event.message != null) {
			out.println(tag + event.message);
		}
	}

	void dispatch(CommandSender sender, String[] words, int at) {
		String label = words[at].substring(1);
		Command command = commands.get(label);
		// The boolean that onCommand returns is ignored here, whereas Bukkit prints the command's
		// usage from plugin.yml when an executor returns false.
		command.executor.onCommand(sender, command, label, Arrays.copyOfRange(words, at + 1, words.length));
	}
}
