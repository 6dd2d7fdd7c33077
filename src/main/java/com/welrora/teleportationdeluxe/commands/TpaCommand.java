/*
 * Starts a teleport request from the sending player to another online player. It resolves the
 * target by name, refuses a repeat request to the same target, records the request in the request
 * manager and tells both players, leaving the accept or deny step to the target.
 */
package com.welrora.teleportationdeluxe.commands;

import com.welrora.teleportationdeluxe.TeleportationDeluxe;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /tpa <player>, asking that player to let the sender teleport to them; they answer with
 * /tpaccept or /tpadeny.
 */
public class TpaCommand implements CommandExecutor {

    private final TeleportationDeluxe plugin;

    public TpaCommand(TeleportationDeluxe plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player player)) {
            sender.sendMessage("Only players can use this command.");
            return true;
        }

        if (args.length != 1) {
            player.sendMessage("§cUsage: /tpa <player>");
            return true;
        }

        // Only online players are found; a name with no online match gives null, answered with
        // "Player not found."
        Player target = Bukkit.getPlayer(args[0]);
        if (target == null) {
            player.sendMessage("§cPlayer not found.");
            return true;
        }

        // Checked before createRequest, so a repeat /tpa to the same target is refused and no
        // second request is stored.
        if (plugin.getRequestManager().isRequester(player.getUniqueId(), target.getUniqueId())) {
            player.sendMessage("§cYou already sent a teleport request to §e" + target.getName());
            return true;
        }

        plugin.getRequestManager().createRequest(player.getUniqueId(), target.getUniqueId());

        player.sendMessage("§aTeleport request sent to §e" + target.getName());
        target.sendMessage("§e" + player.getName() + " §awants to teleport to you. Type §e/tpaccept"
                + " §aor §e/tpadeny§a.");
        return true;
    }
}
