package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for the Bukkit API: a player online.
 */
public interface Player extends CommandSender {

    UUID getUniqueId();

    Location getLocation();

    boolean teleport(Location location);
}
