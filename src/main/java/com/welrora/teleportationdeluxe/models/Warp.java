/*
 * Immutable warp data: its name, owner's UUID and Bukkit Location.
 */
package com.welrora.teleportationdeluxe.models;

import java.util.UUID;

import org.bukkit.Location;

public record Warp(String name, UUID owner, Location location) {}
