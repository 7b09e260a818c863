package de.ralsatro.cloudlite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Each job through the stand-in server, which loads the plug-in from plugin.yml.
class CloudLiteTest {
	static final String P = CloudLite.prefix;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	@BeforeEach
	void start() throws Exception {
		new File("plugins/CloudLite/config.yml").delete();
		server = new Server(20, new PrintStream(out, true, StandardCharsets.UTF_8));
	}

	// Types the console lines and returns what the server printed for them.
	String run(String... lines) {
		out.reset();
		for(String line : lines) {
			server.run(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	void gamemodeSetsOwnAndTargetMode() {
		run("join Steve cloudlite.gamemode", "join Alex");
		assertEquals("[Steve] " + P + "Du bist nun im §bCreative§f-Modus\n[Alex] " + P + "Du bist nun im §bSpectator§f-Modus\n[Steve] " + P
				+ "Der Spieler §bAlex §f wurde in den §bSpectator§f-Modus gesetzt!\n", run("as Steve /gamemode 1", "as Steve /gamemode 3 Alex"));
		assertTrue(run("show Steve", "show Alex").matches("(?s)\\[Steve state] game mode CREATIVE.*\\[Alex state] game mode SPECTATOR.*"));
	}

	@Test
	void gamemodeRefusesOfflineTargetNoPermissionAndConsole() {
		run("join Steve cloudlite.gamemode", "join Alex");
		assertEquals("[Steve] " + P + "Der Spieler §bBob §fist §cnicht §fonline!\n", run("as Steve /gamemode 1 Bob"));
		assertEquals("", run("as Alex /gamemode 1", "as Alex /gamemode 1 Steve", "/gamemode 1 Steve"));
		assertTrue(run("show Alex", "show Steve").matches("(?s)\\[Alex state] game mode SURVIVAL.*\\[Steve state] game mode SURVIVAL.*"));
	}

	@Test
	void feedFillsOwnAndTargetFood() {
		run("join Steve cloudlite.feed", "join Alex", "hunger Steve 3", "hunger Alex 5");
		assertEquals("[Steve] " + P + "Dein Hunger wurde gestillt§f!\n[Alex] " + P + "Dein Hunger wurde von §bSteve gestillt§f!\n[Steve] " + P
				+ "Du hast von §bAlex  den Hunger gestillt§f!\n", run("as Steve /feed", "as Steve /feed Alex"));
		assertTrue(run("show Steve", "show Alex").matches("(?s)\\[Steve state] [^\n]*food 20.*\\[Alex state] [^\n]*food 20.*"));
	}

	@Test
	void feedRefusesOfflineTargetTwoArgumentsNoPermissionAndConsole() {
		run("join Steve cloudlite.feed", "join Alex", "hunger Alex 5");
		assertEquals("[Steve] " + P + "Der Spieler §bBob §fist nicht online!\n[Steve] " + P + "Nutze §b/feed <SPIELER>§f!\n[Alex] " + P
				+ "§cKeine Berechtigung!\n[console] " + P + "Du kannst diesen Command nur Ingame ausführen!\n",
				run("as Steve /feed Bob", "as Steve /feed Alex Steve", "as Alex /feed", "/feed Alex"));
		assertTrue(run("show Alex").contains("food 5"));
	}

	@Test
	void onlineShowsPlaytimeOrHint() {
		run("join Steve");
		assertEquals("[Steve] " + P + "Du spielst bereits seit §b0 §fStunden und §b0 §fMinuten auf dem Server!\n[Steve] " + P
				+ "Verwende diesen Command mit §b/online <SPIELERNAME>§f!\n", run("as Steve /online", "as Steve /online Alex"));
	}

	@Test
	void stopBroadcastsAndEndsServer() {
		run("join Steve cloudlite.stop");
		assertEquals("[broadcast] " + P + "§7[§c!§7] Der Server wird heruntergefahren... §7[§c!§7]\n", run("as Steve /stop"));
		assertFalse(server.running);
	}

	@Test
	void stopRefusesNoPermissionAndConsole() {
		run("join Alex");
		assertEquals("[Alex] " + P + "§cKeine Berechtigung!\n[console] " + P + "Du kannst nur Ingame mit '/stop' den Server stoppen!\n",
				run("as Alex /stop", "/stop"));
		assertTrue(server.running);
	}

	@Test
	void joinQuitAndKickMessages() {
		assertEquals("[Steve] " + P + "Vielen Dank das du CloudLite nutzt!\n[broadcast] " + P + "Der Spieler §bSteve §fhat den Server betreten.\n[broadcast] "
				+ P + "Der Spieler §bSteve §fhat den Server verlassen.\n", run("join Steve cloudlite.admin", "quit Steve"));
		assertEquals("[broadcast] " + P + "Der Spieler §bAlex §fhat den Server betreten.\n", run("join Alex cloudlite.stop"));
		assertEquals("[kicked Alex] " + P + "Du wurdest vom Server gekickt! §b§lGrund§f: Zu laut\n", run("kick Alex Zu laut"));
	}

	@Test
	void pingShowsMotdWithVersion() {
		assertEquals("[motd] " + P + "Der Server nutzt §bCLOUDLITE §fin der Version: §b1.0\n", run("ping"));
	}

	@Test
	void joinGivesEachPlayerOwnSidebar() {
		run("join Steve", "join Alex");
		String sidebar = "§b§lCLOUDLITE §f§lPLUGIN|§1 |§bName §7»|§fAlex|§0 |§bUpdate §7»|§f1.0 aktuell|§9 |§bMax Spieler §7»|§f20|§a |§bDeveloper §7»|§fExampleDev";
		assertEquals("[Alex state] game mode SURVIVAL, food 20\n[Alex sidebar] " + sidebar.replace("|", "\n[Alex sidebar] ") + "\n", run("show Alex"));
	}
}
