/*
 * Keeps server-wide named warps in a map that mirrors the warps section of the plugin's config.
 * The constructor loads every saved warp, createWarp updates the map and writes the config to disk
 * at once, and the lookups read only the map. getWarp has no null check, so an unknown name throws
 * and warpExists answers that first.
 */
package com.welrora.teleportationdeluxe.managers;

import com.welrora.teleportationdeluxe.TeleportationDeluxe;
import com.welrora.teleportationdeluxe.models.Warp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;

/**
 * Server-wide warps, saved in config.yml under warps.<name> with their owner and location so they
 * outlive a restart.
 */
public class WarpManager {

    private final TeleportationDeluxe plugin;

    // warp name -> warp, in the order the warps were made
    private final Map<String, Warp> warps;

    public WarpManager(TeleportationDeluxe plugin) {
        this.plugin = plugin;
        this.warps = new LinkedHashMap<>();

        ConfigurationSection section = plugin.getConfig().getConfigurationSection("warps");
        if (section == null) {
            return;
        }
        for (String name : section.getKeys(false)) {
            // Each saved warp needs an owner in UUID text form; UUID.fromString throws on a
            // missing or malformed one, and the constructor fails with it.
            UUID owner = UUID.fromString(section.getString(name + ".owner"));
            warps.put(name, new Warp(name, owner, section.getLocation(name + ".location")));
        }
    }

    public boolean warpExists(String name) {
        return warps.containsKey(name);
    }

    public void createWarp(String name, UUID owner, Location location) {
        // A warp of the same name is replaced in both the map and the config.
        warps.put(name, new Warp(name, owner, location));
        plugin.getConfig().set("warps." + name + ".owner", owner.toString());
        plugin.getConfig().set("warps." + name + ".location", location);
        plugin.saveConfig();
    }

    public Location getWarp(String name) {
        return warps.get(name).location();
    }

    public List<String> getWarps() {
        return new ArrayList<>(warps.keySet());
    }
}
