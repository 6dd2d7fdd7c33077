/*
 * Handles /createhome by saving the sending player's current location as a home under the single
 * given name, keyed by the player's UUID in HomeManager.
 */
package com.welrora.teleportationdeluxe.commands;

import com.welrora.teleportationdeluxe.TeleportationDeluxe;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CreateHomeCommand implements CommandExecutor {

    private final TeleportationDeluxe plugin;

    public CreateHomeCommand(TeleportationDeluxe plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            sender.sendMessage("Only players may use this command.");
            return true;
        }

        // Exactly one argument is required, so a name containing spaces gets the usage line
        // instead of being joined.
        if (args.length != 1) {
            player.sendMessage("§cUsage: /createhome <name>");
            return true;
        }

        String homeName = args[0];

        // No existence check is made here; what happens to an existing home of the same name is
        // decided by HomeManager.createHome.
        plugin.getHomeManager().createHome(
                player.getUniqueId(),
                homeName,
                player.getLocation()
        );

        player.sendMessage("§aCreated home §e" + homeName);
        return true;
    }
}
