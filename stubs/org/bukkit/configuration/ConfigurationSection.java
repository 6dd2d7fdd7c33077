package org.bukkit.configuration;

import java.util.Set;

import org.bukkit.Location;

/**
 * Stand-in for the Bukkit API: values under dotted paths, such as "warps.spawn.owner".
 */
public interface ConfigurationSection {

    Set<String> getKeys(boolean deep);

    void set(String path, Object value);

    String getString(String path);

    Location getLocation(String path);

    ConfigurationSection getConfigurationSection(String path);
}
