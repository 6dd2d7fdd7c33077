/*
 * Immutable pairing of a home name with its stored Bukkit Location.
 */
package com.welrora.teleportationdeluxe.models;

import org.bukkit.Location;

public record Home(String name, Location location) {}
