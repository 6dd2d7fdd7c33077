/*
 * Teleports the sending player to one of their own homes, looked up by exact name under their UUID
 * in the home manager; a non-player sender, a wrong argument count or an unknown name gets a
 * message and nobody moves.
 */
package com.welrora.teleportationdeluxe.commands;

import com.welrora.teleportationdeluxe.TeleportationDeluxe;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /home <name>, teleporting the player to one of their own homes.
 */
public class HomeCommand implements CommandExecutor {

    private final TeleportationDeluxe plugin;

    public HomeCommand(TeleportationDeluxe plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player player)) {
            sender.sendMessage("Only players can use this command.");
            return true;
        }

        if (args.length != 1) {
            player.sendMessage("§cUsage: /home <name>");
            return true;
        }

        String name = args[0];

        // Needed before getHome, which reads the home straight from the map and would throw a
        // NullPointerException for a name the player does not have.
        if (!plugin.getHomeManager().homeExists(player.getUniqueId(), name)) {
            player.sendMessage("§cHome not found.");
            return true;
        }

        player.teleport(plugin.getHomeManager().getHome(player.getUniqueId(), name));
        player.sendMessage("§aTeleported to home §e" + name);
        return true;
    }
}
