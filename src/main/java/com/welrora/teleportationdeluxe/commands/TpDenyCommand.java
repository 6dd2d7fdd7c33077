/*
 * Handles denial of the pending teleport request addressed to the sending player. The requester is
 * told if still online, the target always gets a confirmation, and the entry is removed from
 * RequestManager.
 */
package com.welrora.teleportationdeluxe.commands;

import com.welrora.teleportationdeluxe.TeleportationDeluxe;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TpDenyCommand implements CommandExecutor {

    private final TeleportationDeluxe plugin;

    public TpDenyCommand(TeleportationDeluxe plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player target)) {
            sender.sendMessage("Only players can use this command.");
            return true;
        }

        if (!plugin.getRequestManager().hasRequest(target.getUniqueId())) {
            target.sendMessage("§cNo pending teleport requests.");
            return true;
        }

        UUID requesterId = plugin.getRequestManager().getRequester(target.getUniqueId());
        Player requester = Bukkit.getPlayer(requesterId);

        // An offline requester is skipped silently, and the request is still cleared below, so
        // denial never needs the requester present.
        if (requester != null) {
            requester.sendMessage("§cYour teleport request was denied.");
        }

        target.sendMessage("§cTeleport request denied.");

        plugin.getRequestManager().removeRequest(target.getUniqueId());
        return true;
    }
}
