/*
 * Serves as the plugin's entry point. On enable it writes the default config if none exists,
 * builds the four managers, and binds each command declared in plugin.yml to its executor and then
 * to a tab completer. Every executor is handed this plugin instance and reaches shared state only
 * through the manager getters. A static reference to the enabled instance is kept for code that
 * has no plugin handle.
 */
package com.welrora.teleportationdeluxe;

import com.welrora.teleportationdeluxe.commands.CreateHomeCommand;
import com.welrora.teleportationdeluxe.commands.CreateWarpCommand;
import com.welrora.teleportationdeluxe.commands.DeleteHomeCommand;
import com.welrora.teleportationdeluxe.commands.HomeCommand;
import com.welrora.teleportationdeluxe.commands.HomesCommand;
import com.welrora.teleportationdeluxe.commands.TeleportationDeluxeCommand;
import com.welrora.teleportationdeluxe.commands.TpAcceptCommand;
import com.welrora.teleportationdeluxe.commands.TpDenyCommand;
import com.welrora.teleportationdeluxe.commands.TpaCommand;
import com.welrora.teleportationdeluxe.commands.WarpCommand;
import com.welrora.teleportationdeluxe.managers.ConfigManager;
import com.welrora.teleportationdeluxe.managers.HomeManager;
import com.welrora.teleportationdeluxe.managers.RequestManager;
import com.welrora.teleportationdeluxe.managers.WarpManager;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;

public class TeleportationDeluxe extends JavaPlugin {

    /**
     * Set in onEnable, so it is null until the plugin has been enabled.
     */
    private static TeleportationDeluxe instance;

    private ConfigManager configManager;
    private RequestManager requestManager;
    private HomeManager homeManager;
    private WarpManager warpManager;

    @Override
    public void onEnable() {
        instance = this;

        // Writes the bundled config.yml only when no file exists yet, so an edited config is left
        // untouched; it runs before the managers are built.
        saveDefaultConfig();

        // Executors and tab completers read these fields through the getters when they run, so all
        // four must be set before commands are bound and players can trigger them.
        configManager = new ConfigManager(this);
        requestManager = new RequestManager();
        homeManager = new HomeManager(this);
        warpManager = new WarpManager(this);

        // Register commands
        register("tpa", new TpaCommand(this));
        register("tpaccept", new TpAcceptCommand(this));
        register("tpadeny", new TpDenyCommand(this));

        register("createhome", new CreateHomeCommand(this));
        register("home", new HomeCommand(this));
        register("homes", new HomesCommand(this));
        register("delhome", new DeleteHomeCommand(this));

        register("createwarp", new CreateWarpCommand(this));
        register("warp", new WarpCommand(this));

        register("teleportationdeluxe", new TeleportationDeluxeCommand(this));

        // Runs after the executors are set; each completer looks its command up again, and a name
        // missing from plugin.yml is skipped without a warning here.
        registerTabCompleters();

        getLogger().info("TeleportationDeluxe enabled successfully.");
    }

    /**
     * Sets the executor of a command declared in plugin.yml.
     */
    private void register(String name, CommandExecutor executor) {
        // getCommand returns null when the name is not declared in plugin.yml; that case only logs
        // a warning, so one missing entry does not stop the remaining commands from being bound.
        PluginCommand cmd = getCommand(name);
        if (cmd == null) {
            getLogger().warning("Command not found in plugin.yml: " + name);
            return;
        }
        cmd.setExecutor(executor);
    }

    private void registerTabCompleters() {
        // Homes
        PluginCommand home = getCommand("home");
        if (home != null) {
            // Suggests the sender's own home names from HomeManager on each completion; args is
            // ignored, so the full list is returned whatever has been typed, and console senders
            // get an empty list.
            home.setTabCompleter((sender, cmd, alias, args) -> {
                if (sender instanceof org.bukkit.entity.Player player) {
                    return homeManager.getHomes(player.getUniqueId());
                }
                return java.util.List.of();
            });
        }

        PluginCommand delhome = getCommand("delhome");
        if (delhome != null) {
            // Same suggestions as /home, so a player is only offered names they already own.
            delhome.setTabCompleter((sender, cmd, alias, args) -> {
                if (sender instanceof org.bukkit.entity.Player player) {
                    return homeManager.getHomes(player.getUniqueId());
                }
                return java.util.List.of();
            });
        }

        PluginCommand homes = getCommand("homes");
        if (homes != null) {
            // An empty list, unlike null, stops the server from falling back to suggesting online
            // player names.
            homes.setTabCompleter((sender, cmd, alias, args) -> java.util.List.of());
        }

        // Warps
        PluginCommand warp = getCommand("warp");
        if (warp != null) {
            // Every warp name is offered to any sender, the console included, since warps are not
            // tied to the caller.
            warp.setTabCompleter((sender, cmd, alias, args) ->
                    warpManager.getWarps()
            );
        }

        PluginCommand createwarp = getCommand("createwarp");
        if (createwarp != null) {
            // Empty because the argument is a new name, which again suppresses player-name
            // suggestions.
            createwarp.setTabCompleter((sender, cmd, alias, args) -> java.util.List.of());
        }


        // Teleport Requests
        PluginCommand tpa = getCommand("tpa");
        if (tpa != null) {
            // Offers the names of all players currently online, the sender included.
            tpa.setTabCompleter((sender, cmd, alias, args) ->
                    org.bukkit.Bukkit.getOnlinePlayers().stream()
                            .map(org.bukkit.entity.Player::getName)
                            .toList()
            );
        }

        PluginCommand tpaccept = getCommand("tpaccept");
        if (tpaccept != null) {
            tpaccept.setTabCompleter((sender, cmd, alias, args) ->
                    org.bukkit.Bukkit.getOnlinePlayers().stream()
                            .map(org.bukkit.entity.Player::getName)
                            .toList()
            );
        }

        PluginCommand tpadeny = getCommand("tpadeny");
        if (tpadeny != null) {
            tpadeny.setTabCompleter((sender, cmd, alias, args) ->
                    org.bukkit.Bukkit.getOnlinePlayers().stream()
                            .map(org.bukkit.entity.Player::getName)
                            .toList()
            );
        }
    }

    @Override
    public void onDisable() {
        getLogger().info("TeleportationDeluxe disabled.");
    }

    public static TeleportationDeluxe getInstance() {
        return instance;
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

    public RequestManager getRequestManager() {
        return requestManager;
    }

    public HomeManager getHomeManager() {
        return homeManager;
    }

    public WarpManager getWarpManager() {
        return warpManager;
    }
}
