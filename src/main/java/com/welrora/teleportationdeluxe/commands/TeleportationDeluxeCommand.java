/*
 * Handles the plugin's main command. With no argument it lists the subcommands; otherwise it
 * dispatches on the first argument. Only reload needs the admin permission, and the other
 * subcommands print fixed text or the plugin.yml version.
 */
package com.welrora.teleportationdeluxe.commands;

import com.welrora.teleportationdeluxe.TeleportationDeluxe;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class TeleportationDeluxeCommand implements CommandExecutor {

    private final TeleportationDeluxe plugin;

    public TeleportationDeluxeCommand(TeleportationDeluxe plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (args.length == 0) {
            sender.sendMessage("§6TeleportationDeluxe Commands:");
            sender.sendMessage(" §e/td reload");
            sender.sendMessage(" §e/td version");
            sender.sendMessage(" §e/td author");
            sender.sendMessage(" §e/td modrinth");
            return true;
        }

        // Lowercased so that RELOAD and Reload match too; any arguments after the first are
        // ignored.
        switch (args[0].toLowerCase()) {
            case "reload" -> {
                if (!sender.hasPermission("teleportationdeluxe.admin")) {
                    sender.sendMessage("§cNo permission.");
                    return true;
                }
                // Only ConfigManager is reloaded; the other managers are not rebuilt.
                plugin.getConfigManager().reload();
                sender.sendMessage("§aTeleportationDeluxe reloaded.");
            }
            // Read from the version field of plugin.yml through the plugin description.
            case "version" -> sender.sendMessage("§aVersion: §e" +
                    plugin.getDescription().getVersion());

            case "author" -> sender.sendMessage("§aAuthor: §eSampleMaker");

            case "modrinth" -> sender.sendMessage("§bhttps://plugins.example/teleportationdeluxe");

            default -> sender.sendMessage("§cUnknown subcommand.");
        }

        return true;
    }
}
