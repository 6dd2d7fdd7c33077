package com.welrora.teleportationdeluxe.managers;

import com.welrora.teleportationdeluxe.TeleportationDeluxe;
import com.welrora.teleportationdeluxe.models.Home;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;

/**
 * Each player's homes, saved in config.yml under homes.<player uuid>.<name> so they outlive a
 * restart.
 */
public class HomeManager {

    private final TeleportationDeluxe plugin;

    // player -> home name -> home, in the order the homes were made
    private final Map<UUID, Map<String, Home>> homes;

    public HomeManager(TeleportationDeluxe plugin) {
        this.plugin = plugin;
        // Each player's map is a LinkedHashMap, which keeps homes in creation order.
        this.homes = new HashMap<>();

        ConfigurationSection section = plugin.getConfig().getConfigurationSection("homes");
        if (section == null) {
            return;
        }
        // Each key must parse as a UUID, or UUID.fromString throws out of this constructor.
        for (String id : section.getKeys(false)) {
            ConfigurationSection saved = section.getConfigurationSection(id);
            for (String name : saved.getKeys(false)) {
                // Insertion follows the file's key order, so the listing order survives a restart.
                homesOf(UUID.fromString(id)).put(name, new Home(name, saved.getLocation(name)));
            }
        }
    }

    public void createHome(UUID playerId, String name, Location location) {
        // Replaces a home of the same name, since CreateHomeCommand does not check for one.
        homesOf(playerId).put(name, new Home(name, location));
        // Writes config.yml at once, on every change.
        save(playerId, name, location);
    }

    public List<String> getHomes(UUID playerId) {
        return new ArrayList<>(homesOf(playerId).keySet());
    }

    public boolean homeExists(UUID playerId, String name) {
        return homesOf(playerId).containsKey(name);
    }

    public Location getHome(UUID playerId, String name) {
        // Callers must check homeExists first; an unknown name throws NullPointerException.
        return homesOf(playerId).get(name).location();
    }

    public void deleteHome(UUID playerId, String name) {
        homesOf(playerId).remove(name);
        save(playerId, name, null);
    }

    private Map<String, Home> homesOf(UUID playerId) {
        // Even reads add an empty map for an unseen player, so callers never get null.
        return homes.computeIfAbsent(playerId, id -> new LinkedHashMap<>());
    }

    /**
     * A null location removes the home from the config.
     */
    private void save(UUID playerId, String name, Location location) {
        plugin.getConfig().set("homes." + playerId + "." + name, location);
        plugin.saveConfig();
    }
}
