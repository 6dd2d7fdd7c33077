package org.bukkit;

/**
 * Stand-in for the Bukkit API: a point in a named world.
 */
public record Location(String world, double x, double y, double z) {}
