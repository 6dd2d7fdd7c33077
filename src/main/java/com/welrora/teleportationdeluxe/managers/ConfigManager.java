/*
 * Rereads config.yml by handing over to the plugin's reloadConfig; it holds no state beyond the
 * plugin reference.
 */
package com.welrora.teleportationdeluxe.managers;

import com.welrora.teleportationdeluxe.TeleportationDeluxe;

/**
 * Reloads config.yml from disk for /td reload.
 */
public class ConfigManager {

    private final TeleportationDeluxe plugin;

    public ConfigManager(TeleportationDeluxe plugin) {
        this.plugin = plugin;
    }

    public void reload() {
        plugin.reloadConfig();
    }
}
