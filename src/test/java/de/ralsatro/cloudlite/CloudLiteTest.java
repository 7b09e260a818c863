/*
 * Drives the plugin end to end by feeding console lines to a Server built from plugin.yml and
 * comparing what it prints. Each test deletes config.yml first, so playtime starts at zero.
 * restart builds a new Server on the same output stream, and that server reads config.yml from
 * disk again. run clears the buffer before each batch, so a result holds only that batch's output.
 * The playtime tests call tick one at a time so that the 1200-tick timer fires.
 */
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
	/**
	 * This stream is shared by every Server the test builds, so output from before a restart stays
	 * in it until run resets it.
	 */
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	@BeforeEach
	void start() throws Exception {
		// delete returns false instead of throwing when the file is absent, as on a first run.
		new File("plugins/CloudLite/config.yml").delete();
		restart();
	}

	void restart() throws Exception {
		// Building a Server loads the plugin and reads config.yml, which is how the restart test
		// checks that the timer saved playtime; 20 is the max player count shown on the sidebar.
		server = new Server(20, new PrintStream(out, true, "UTF-8"));
	}

	// Types the console lines and returns what the server printed for them, CloudLite.prefix as @.
	String run(String... lines) {
		out.reset();
		for(String line : lines) {
			server.run(line);
		}
		// replace is literal, so the section signs and brackets in the prefix need no regex
		// escaping.
		return out.toString(StandardCharsets.UTF_8).replace(CloudLite.prefix, "@");
	}

	@Test
	void gamemodeSetsOwnAndTargetMode() {
		// Only Steve gets cloudlite.gamemode, and Alex joins with no permissions.
		run("join Steve cloudlite.gamemode", "join Alex");
		// The target's own message comes before the sender's confirmation.
		assertEquals("[Steve] @Du bist nun im §bCreative§f-Modus\n[Alex] @Du bist nun im §bSpectator§f-Modus\n[Steve] "
				+ "@Der Spieler §bAlex §f wurde in den §bSpectator§f-Modus gesetzt!\n", run("as Steve /gamemode 1", "as Steve /gamemode 3 Alex"));
		// (?s) lets . cross newlines, so the pattern needs Steve's CREATIVE before Alex's
		// SPECTATOR.
		assertTrue(run("show Steve", "show Alex").matches("(?s).*CREATIVE.*SPECTATOR.*"));
	}

	@Test
	void gamemodeRefusesOfflineTargetNoNumberNoPermissionAndConsole() {
		run("join Steve cloudlite.gamemode", "join Alex");
		assertEquals("[Steve] @Der Spieler §bBob §fist §cnicht §fonline!\n[Steve] @Nutze §b/gamemode <0-3> [SPIELER]§f!\n",
				run("as Steve /gamemode 1 Bob", "as Steve /gamemode x"));
		// An empty result means neither a player without the permission nor the console gets any
		// reply.
		assertEquals("", run("as Alex /gamemode 1 Steve", "/gamemode 1 Steve"));
	}

	@Test
	void feedFillsOwnAndTargetFood() {
		// Food is lowered first so that both feeds have something to restore.
		run("join Steve cloudlite.feed", "join Alex", "hunger Steve 3", "hunger Alex 5");
		// The double space before "den" is part of the printed text and must stay.
		assertEquals("[Steve] @Dein Hunger wurde gestillt§f!\n[Alex] @Dein Hunger wurde von §bSteve gestillt§f!\n[Steve] "
				+ "@Du hast von §bAlex  den Hunger gestillt§f!\n", run("as Steve /feed", "as Steve /feed Alex"));
		assertTrue(run("show Steve", "show Alex").matches("(?s).*food 20.*food 20.*"));
	}

	@Test
	void feedRefusesOfflineTargetTwoArgumentsNoPermissionAndConsole() {
		run("join Steve cloudlite.feed", "join Alex");
		assertEquals("[Steve] @Der Spieler §bBob §fist nicht online!\n[Steve] @Nutze §b/feed <SPIELER>§f!\n[Alex] "
				+ "@§cKeine Berechtigung!\n[console] @Du kannst diesen Command nur Ingame ausführen!\n",
				run("as Steve /feed Bob", "as Steve /feed Alex Steve", "as Alex /feed", "/feed Alex"));
	}

	@Test
	void onlineShowsPlaytimeOrHint() {
		run("join Steve");
		assertEquals("[Steve] @Du spielst bereits seit §b0 §fStunden und §b0 §fMinuten auf dem Server!\n[Steve] "
				+ "@Verwende diesen Command mit §b/online <SPIELERNAME>§f!\n", run("as Steve /online", "as Steve /online Alex"));
	}

	// Lets the scheduler run for this many minutes, then asks for Steve's playtime.
	String playtime(int minutes) {
		// The timer first fires at tick 1200 and then every 1200 ticks, so minutes * 1200 ticks
		// give exactly that many runs; 60 gives runs at 1200 through 72000.
		for(int tick = 0; tick < minutes * 1200; tick++) {
			server.tick();
		}
		return run("join Steve", "as Steve /online");
	}

	@Test
	void playtimeCountsOnlinePlayersAndSurvivesRestart() throws Exception {
		// Alex is online for the one timer run; Steve is not.
		run("join Alex");
		playtime(1);
		restart();
		// playtime(0) does no ticks, so Steve, who was never online during a run, reads 0 and 0
		// from the reloaded file.
		assertTrue(playtime(0).contains("§b0 §fStunden und §b0 §fMinuten"));
		assertTrue(run("join Alex", "as Alex /online").contains("§b0 §fStunden und §b1 §fMinuten"));
	}

	@Test
	void playtimeRollsSixtyMinutesIntoAnHour() {
		// Steve joins with no ticks, so he is online for all 60 runs that follow: minutes climb to
		// 59, and the 60th run resets them to 0 and adds an hour.
		playtime(0);
		assertTrue(playtime(60).contains("§b1 §fStunden und §b0 §fMinuten"));
	}

	@Test
	void stopBroadcastsAndEndsServer() {
		run("join Steve cloudlite.stop");
		assertEquals("[broadcast] @§7[§c!§7] Der Server wird heruntergefahren... §7[§c!§7]\n", run("as Steve /stop"));
		// The test expects the stop command to clear the running flag as well as broadcast.
		assertFalse(server.running);
	}

	@Test
	void stopRefusesNoPermissionAndConsole() {
		run("join Alex");
		assertEquals("[Alex] @§cKeine Berechtigung!\n[console] @Du kannst nur Ingame mit '/stop' den Server stoppen!\n",
				run("as Alex /stop", "/stop"));
	}

	@Test
	void joinQuitAndKickMessages() {
		// Only the player with cloudlite.admin gets the thank-you line; Alex, with cloudlite.stop,
		// sees just the broadcast.
		assertEquals("[Steve] @Vielen Dank das du CloudLite nutzt!\n[broadcast] @Der Spieler §bSteve §fhat den Server betreten.\n[broadcast] "
				+ "@Der Spieler §bSteve §fhat den Server verlassen.\n", run("join Steve cloudlite.admin", "quit Steve"));
		assertEquals("[broadcast] @Der Spieler §bAlex §fhat den Server betreten.\n[kicked Alex] @Du wurdest vom Server gekickt! §b§lGrund§f: Zu laut\n",
				run("join Alex cloudlite.stop", "kick Alex Zu laut"));
	}

	@Test
	void pingShowsMotdWithVersion() {
		assertEquals("[motd] @Der Server nutzt §bCLOUDLITE §fin der Version: §b1.0\n", run("ping"));
	}

	@Test
	void joinGivesEachPlayerOwnSidebar() {
		run("join Steve", "join Alex");
		// Lines are listed by score, highest first; Alex's own name and the 20 passed to the
		// constructor appear in them.
		String sidebar = "§b§lCLOUDLITE §f§lPLUGIN|§1 |§bName §7»|§fAlex|§0 |§bUpdate §7»|§f1.0 aktuell|§9 |§bMax Spieler §7»|§f20|§a |§bDeveloper §7»|§fExampleDev";
		assertEquals("[Alex state] game mode SURVIVAL, food 20\n[Alex sidebar] " + sidebar.replace("|", "\n[Alex sidebar] ") + "\n", run("show Alex"));
	}
}
