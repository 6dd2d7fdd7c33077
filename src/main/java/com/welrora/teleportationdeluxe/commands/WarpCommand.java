/*
 * Handles /warp: with no argument it lists every warp name from WarpManager; otherwise it
 * teleports the player to the location stored under the first argument.
 */
package com.welrora.teleportationdeluxe.commands;

import com.welrora.teleportationdeluxe.TeleportationDeluxe;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WarpCommand implements CommandExecutor {

    private final TeleportationDeluxe plugin;

    public WarpCommand(TeleportationDeluxe plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player player)) {
            sender.sendMessage("Only players can use this command.");
            return true;
        }

        // Listing is player-only as well, because the sender check comes first; an empty list gets
        // its own message instead of a bare header.
        if (args.length == 0) {
            List<String> warps = plugin.getWarpManager().getWarps();
            if (warps.isEmpty()) {
                player.sendMessage("§cNo warps available.");
                return true;
            }

            player.sendMessage("§6Warps:");
            for (String w : warps) {
                player.sendMessage(" §e- " + w);
            }
            return true;
        }

        String name = args[0];

        // Existence is checked before getWarp, so teleport is only called for a known name;
        // arguments after the first are ignored.
        if (!plugin.getWarpManager().warpExists(name)) {
            player.sendMessage("§cWarp not found.");
            return true;
        }

        player.teleport(plugin.getWarpManager().getWarp(name));
        player.sendMessage("§aTeleported to warp §e" + name);
        return true;
    }
}
