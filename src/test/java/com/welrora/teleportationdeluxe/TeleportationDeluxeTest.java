/*
 * Exercises the whole plug-in through the Console stub. Each test enables it anew over a temporary
 * folder, feeds command lines as named players, compares the captured chat output with exact text
 * and checks moves through the stub players' locations. A restart is simulated by calling
 * onDisable and building a new Console over the same folder, so only what reached config.yml
 * survives.
 */
package com.welrora.teleportationdeluxe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Console;
import org.bukkit.Location;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the plug-in as the console start does, over a fresh data folder, with alice at 0 64 0 and
 * bob at 10 64 10.
 */
class TeleportationDeluxeTest {

    /**
     * Location is a record, so assertEquals compares world and coordinates by value.
     */
    private static final Location ALICE_START = new Location("world", 0, 64, 0);
    private static final Location BOB_START = new Location("world", 10, 64, 10);

    @TempDir
    File folder;

    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private Console server;

    /**
     * Also called again by the restart test; the new Console clears the online players, so alice
     * and bob must join again, and because their UUIDs come from their names their saved homes
     * still match.
     */
    @BeforeEach
    void enable() throws ReflectiveOperationException {
        server = new Console(folder, new PrintStream(output, true, StandardCharsets.UTF_8));
        run("join alice 0 64 0", "join bob 10 64 10");
    }

    /**
     * Clears the buffer first, so the result holds only the output of these lines; join and quit
     * lines print nothing.
     */
    private String run(String... lines) {
        output.reset();
        for (String line : lines) {
            server.run(line);
        }
        return output.toString(StandardCharsets.UTF_8);
    }

    private static Location at(String name) {
        return Bukkit.getPlayer(name).getLocation();
    }

    /**
     * With no arguments from the console, every command in plugin.yml must answer with the
     * player-only refusal or a gold line; a command left without an executor would instead throw
     * inside the stub's PluginCommand.execute.
     */
    @Test
    void enableGivesEveryCommandAnExecutorAndWritesConfig() {
        assertTrue(new File(folder, "TeleportationDeluxe/config.yml").isFile());
        for (String name : List.of("tpa", "tpaccept", "tpadeny", "createhome", "home", "homes",
                "delhome", "createwarp", "warp", "td")) {
            String reply = run("console /" + name);
            assertTrue(reply.startsWith("[console] Only players")
                    || reply.startsWith("[console] §6"), reply);
        }
    }

    @Test
    void tpaAcceptedMovesRequesterToTarget() {
        assertEquals("[alice] §aTeleport request sent to §ebob\n"
                + "[bob] §ealice §awants to teleport to you. Type §e/tpaccept §aor §e/tpadeny§a.\n",
                run("alice /tpa bob"));
        // Accepting consumes the request: alice ends on bob's spot and a second /tpaccept finds
        // nothing.
        run("bob /tpaccept");
        assertEquals(BOB_START, at("alice"));
        assertEquals("[bob] §cNo pending teleport requests.\n", run("bob /tpaccept"));
    }

    @Test
    void tpaDeniedMovesNobodyAndDropsRequest() {
        run("alice /tpa bob");
        assertEquals("[alice] §cYour teleport request was denied.\n"
                + "[bob] §cTeleport request denied.\n", run("bob /tpadeny"));
        assertEquals(ALICE_START, at("alice"));
        assertEquals("[bob] §cNo pending teleport requests.\n", run("bob /tpadeny"));
    }

    @Test
    void homesAreCreatedListedVisitedAndDeleted() {
        assertEquals("[alice] §cYou have no homes.\n", run("alice /homes"));
        // Rejoining alice at 1 2 3 replaces her stub player under the same UUID, so "mine" is
        // saved there while "base" keeps 0 64 0; bob's home never shows in her list.
        run("alice /createhome base", "bob /createhome theirs", "join alice 1 2 3",
                "alice /createhome mine");
        assertEquals("[alice] §6Homes:\n[alice]  §e- base\n[alice]  §e- mine\n",
                run("alice /homes"));
        run("alice /home base");
        assertEquals(ALICE_START, at("alice"));
        assertEquals("[alice] §aDeleted home §ebase\n", run("alice /delhome base"));
        assertEquals("[alice] §6Homes:\n[alice]  §e- mine\n", run("alice /homes"));
    }

    /**
     * Warps are shared: bob lists and uses the warp alice made and lands on her starting spot.
     */
    @Test
    void warpsAreCreatedListedAndVisited() {
        assertEquals("[bob] §cNo warps available.\n", run("bob /warp"));
        assertEquals("[alice] §aWarp created: §espawn\n", run("alice /createwarp spawn"));
        assertEquals("[bob] §6Warps:\n[bob]  §e- spawn\n", run("bob /warp"));
        run("bob /warp spawn");
        assertEquals(ALICE_START, at("bob"));
    }

    /**
     * The console holds every permission in the stub, so reload succeeds here; the upper-case
     * subcommand shows that subcommands are matched regardless of case.
     */
    @Test
    void infoCommandAnswersEachSubcommand() {
        assertEquals("[console] §aVersion: §e1.0.0\n[console] §aAuthor: §eSampleMaker\n"
                + "[console] §bhttps://plugins.example/teleportationdeluxe\n"
                + "[console] §aTeleportationDeluxe reloaded.\n",
                run("console /td version", "console /td author", "console /td MODRINTH",
                        "console /td reload"));
    }

    /**
     * Home completion lists only the sender's own homes, warp completion every warp, and /tpa the
     * online players in join order.
     */
    @Test
    void tabCompletesHomesWarpsAndPlayers() {
        run("alice /createhome base", "alice /createwarp spawn");
        assertEquals("[alice] tab: [base]\n[alice] tab: [base]\n[bob] tab: []\n[bob] tab: [spawn]\n"
                + "[bob] tab: [alice, bob]\n",
                run("alice tab /home", "alice tab /delhome", "bob tab /home", "bob tab /warp",
                        "bob tab /tpa"));
    }

    @Test
    void homesAndWarpsOutliveARestart() throws ReflectiveOperationException {
        run("alice /createwarp spawn");
        server.plugin.onDisable();
        enable();
        // Creating then deleting "old" checks that a deletion is written to config.yml, so the
        // home stays gone after the next restart.
        run("alice /createhome base", "alice /createhome old", "alice /delhome old");
        server.plugin.onDisable();
        enable();
        assertEquals("[alice] §6Homes:\n[alice]  §e- base\n[alice] §6Warps:\n[alice]  §e- spawn\n",
                run("alice /homes", "alice /warp"));
        run("bob /warp spawn");
        assertEquals(ALICE_START, at("bob"));
    }

    @Test
    void wrongArgumentCountsShowUsage() {
        assertEquals("[alice] §cUsage: /tpa <player>\n[alice] §cUsage: /createhome <name>\n"
                + "[alice] §cUsage: /home <name>\n[alice] §cUsage: /homes\n"
                + "[alice] §cUsage: /delhome <name>\n[alice] §cUsage: /createwarp <name>\n",
                run("alice /tpa", "alice /createhome a b", "alice /home", "alice /homes x",
                        "alice /delhome", "alice /createwarp"));
    }

    @Test
    void tpaRefusalsAndReplacedOrStaleRequests() {
        assertEquals("[alice] §cPlayer not found.\n", run("alice /tpa carol"));
        run("alice /tpa bob");
        // The stub finds players by name regardless of case, so "BOB" is the same target and the
        // repeat is refused.
        assertEquals("[alice] §cYou already sent a teleport request to §ebob\n",
                run("alice /tpa BOB"));
        // Bob's accept moves carol, not alice, so the later request to bob is the one accepted.
        run("join carol 20 64 20", "carol /tpa bob", "bob /tpaccept");
        assertEquals(ALICE_START, at("alice"));
        assertEquals(BOB_START, at("carol"));
        // Once the requester has quit, accepting reports it and drops the request, as the next
        // accept finds none.
        run("alice /tpa bob", "quit alice");
        assertEquals("[bob] §cRequester is no longer online.\n", run("bob /tpaccept"));
        assertEquals("[bob] §cNo pending teleport requests.\n", run("bob /tpaccept"));
    }

    @Test
    void unknownNamesDuplicateWarpsAndTdRefusals() {
        run("bob /createhome theirs", "alice /createwarp spawn");
        // Alice cannot reach bob's home by name, a second warp named spawn is refused, and players
        // in the stub hold no permission for reload.
        assertEquals("[alice] §cHome not found.\n[alice] §cHome not found.\n"
                + "[alice] §cWarp not found.\n[bob] §cWarp already exists.\n"
                + "[alice] §cNo permission.\n[console] §cUnknown subcommand.\n",
                run("alice /home theirs", "alice /delhome theirs", "alice /warp nowhere",
                        "bob /createwarp spawn", "alice /td reload", "console /td teleport"));
        assertEquals(ALICE_START, at("alice"));
    }
}
