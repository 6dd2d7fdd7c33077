/*
 * Deletes one of the sending player's homes by name. A non-player sender, a wrong argument count
 * or a name missing from that player's homes each gets a red message and stops. Otherwise the home
 * manager removes the home from memory and from the saved config.
 */
package com.welrora.teleportationdeluxe.commands;

import com.welrora.teleportationdeluxe.TeleportationDeluxe;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /delhome <name>, deleting one of the player's own homes.
 */
public class DeleteHomeCommand implements CommandExecutor {

    private final TeleportationDeluxe plugin;

    public DeleteHomeCommand(TeleportationDeluxe plugin) {
        this.plugin = plugin;
    }

    /**
     * Returns true on every path, so Bukkit never adds the usage text from plugin.yml; each
     * refusal sends its own message instead.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player player)) {
            sender.sendMessage("Only players can use this command.");
            return true;
        }

        if (args.length != 1) {
            player.sendMessage("§cUsage: /delhome <name>");
            return true;
        }

        String name = args[0];

        if (!plugin.getHomeManager().homeExists(player.getUniqueId(), name)) {
            player.sendMessage("§cHome not found.");
            return true;
        }

        plugin.getHomeManager().deleteHome(player.getUniqueId(), name);
        player.sendMessage("§aDeleted home §e" + name);
        return true;
    }
}
