package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for a Minecraft server's console, not the real server: enables the plug-in named in
 * plugin.yml over plugins/, runs the lines read from standard input, then disables it.
 */
public class Console {

    public final JavaPlugin plugin;
    private final PrintStream out;
    private final CommandSender console = new Sender("console");

    public Console(File pluginsFolder, PrintStream out) throws ReflectiveOperationException {
        this.out = out;
        Bukkit.players.clear();
        PluginDescriptionFile description =
                new PluginDescriptionFile(Console.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.getMain())
                .getDeclaredConstructor().newInstance();
        plugin.init(description, new File(pluginsFolder, description.getName()));
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
        Console server = new Console(new File("plugins"), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.run(line);
        }
        server.plugin.onDisable();
    }

    /**
     * Runs one line: "join NAME X Y Z", "quit NAME", "NAME /command args…" or
     * "NAME tab /command args…", where NAME "console" is the console itself.
     */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("join")) {
            Location location = new Location("world", Double.parseDouble(words[2]),
                    Double.parseDouble(words[3]), Double.parseDouble(words[4]));
            Player player = new OnlinePlayer(words[1], location);
            Bukkit.players.put(player.getUniqueId(), player);
            return;
        }
        if (words[0].equals("quit")) {
            Bukkit.players.values().removeIf(player -> player.getName().equalsIgnoreCase(words[1]));
            return;
        }
        CommandSender sender = words[0].equals("console") ? console : Bukkit.getPlayer(words[0]);
        boolean tab = words.length > 1 && words[1].equals("tab");
        int at = tab ? 2 : 1;
        if (sender == null || words.length <= at) {
            out.println("Unknown line: " + line);
            return;
        }
        String label = words[at].replaceFirst("^/", "");
        PluginCommand command = plugin.getCommand(label);
        String[] args = Arrays.copyOfRange(words, at + 1, words.length);
        if (command == null) {
            out.println("Unknown command: " + label);
        } else if (tab) {
            out.println("[" + sender.getName() + "] tab: "
                    + command.tabComplete(sender, label, args));
        } else {
            command.execute(sender, label, args);
        }
    }

    /**
     * Prints what it is sent; the console holds every permission, players hold none.
     */
    private class Sender implements CommandSender {

        private final String name;

        Sender(String name) {
            this.name = name;
        }

        @Override
        public void sendMessage(String message) {
            out.println("[" + name + "] " + message);
        }

        @Override
        public boolean hasPermission(String permission) {
            // Players hold no permission here, not even one whose default in plugin.yml is true,
            // unlike Bukkit, where such a permission is held by every player.
            return !(this instanceof Player);
        }

        @Override
        public String getName() {
            return name;
        }
    }

    /**
     * A player whose UUID comes from the name, as on an offline-mode server, so homes outlive a
     * restart.
     */
    private class OnlinePlayer extends Sender implements Player {

        private final UUID id;
        private Location location;

        OnlinePlayer(String name, Location location) {
            super(name);
            byte[] offlineName = ("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8);
            this.id = UUID.nameUUIDFromBytes(offlineName);
            this.location = location;
        }

        @Override
        public UUID getUniqueId() {
            return id;
        }

        @Override
        public Location getLocation() {
            return location;
        }

        @Override
        public boolean teleport(Location location) {
            // Always moves the player and returns true, unlike Bukkit, where teleport fires a
            // PlayerTeleportEvent that a listener can cancel, making it return false.
            this.location = location;
            out.println("[" + getName() + "] teleported to " + location);
            return true;
        }
    }
}
