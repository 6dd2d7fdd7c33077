/*
 * Handles /createwarp: if WarpManager has no warp under the given name, the player's current
 * location is stored under it along with the creator's UUID.
 */
package com.welrora.teleportationdeluxe.commands;

import com.welrora.teleportationdeluxe.TeleportationDeluxe;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CreateWarpCommand implements CommandExecutor {

    private final TeleportationDeluxe plugin;

    public CreateWarpCommand(TeleportationDeluxe plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player player)) {
            sender.sendMessage("Only players can use this command.");
            return true;
        }

        // Zero arguments or several arguments both print the usage line.
        if (args.length != 1) {
            player.sendMessage("§cUsage: /createwarp <name>");
            return true;
        }

        String name = args[0];

        // Checked first so an existing warp is never replaced; how names are compared, for example
        // whether case matters, is decided by WarpManager.warpExists.
        if (plugin.getWarpManager().warpExists(name)) {
            player.sendMessage("§cWarp already exists.");
            return true;
        }

        plugin.getWarpManager()
                .createWarp(name, player.getUniqueId(), player.getLocation());

        player.sendMessage("§aWarp created: §e" + name);
        return true;
    }
}
