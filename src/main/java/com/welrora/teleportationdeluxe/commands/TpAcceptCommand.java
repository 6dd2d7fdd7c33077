/*
 * Handles acceptance of a pending teleport request. The sender is the target, and RequestManager
 * maps the target's UUID to the requester's UUID. On acceptance the requester is moved to the
 * target's current location. Once a request is found, it is removed whether or not the requester
 * is still online.
 */
package com.welrora.teleportationdeluxe.commands;

import com.welrora.teleportationdeluxe.TeleportationDeluxe;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TpAcceptCommand implements CommandExecutor {

    private final TeleportationDeluxe plugin;

    public TpAcceptCommand(TeleportationDeluxe plugin) {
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
        // Bukkit.getPlayer returns null for an offline player, so a stored request can outlive its
        // requester's session.
        Player requester = Bukkit.getPlayer(requesterId);

        if (requester == null) {
            target.sendMessage("§cRequester is no longer online.");
            plugin.getRequestManager().removeRequest(target.getUniqueId());
            return true;
        }

        // The destination is the target's location at the moment of acceptance, not where they
        // stood when the request was sent.
        requester.teleport(target.getLocation());

        target.sendMessage("§aAccepted teleport request from §e" + requester.getName());
        requester.sendMessage("§aYour teleport request was accepted.");

        plugin.getRequestManager().removeRequest(target.getUniqueId());
        return true;
    }
}
