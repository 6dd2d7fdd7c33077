/*
 * Lists the sending player's home names, one chat line each under a gold heading, or says they
 * have none; only players may run it and it takes no arguments, so "/homes x" gets the usage line.
 */
package com.welrora.teleportationdeluxe.commands;

import com.welrora.teleportationdeluxe.TeleportationDeluxe;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /homes, listing the player's own homes.
 */
public class HomesCommand implements CommandExecutor {

    private final TeleportationDeluxe plugin;

    public HomesCommand(TeleportationDeluxe plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player player)) {
            sender.sendMessage("Only players can use this command.");
            return true;
        }

        if (args.length != 0) {
            player.sendMessage("§cUsage: /homes");
            return true;
        }

        // A fresh list in the order the homes were made, so "base" made before "mine" lists first;
        // a player with no homes gets an empty list rather than null.
        List<String> homes = plugin.getHomeManager().getHomes(player.getUniqueId());
        if (homes.isEmpty()) {
            player.sendMessage("§cYou have no homes.");
            return true;
        }

        player.sendMessage("§6Homes:");
        for (String h : homes) {
            player.sendMessage(" §e- " + h);
        }
        return true;
    }
}
