package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;

/**
 * Stand-in for the Bukkit API: a section kept as nested maps; a Location is kept as its world and
 * coordinates, so it is written as plain YAML.
 */
public class MemorySection implements ConfigurationSection {

    protected final Map<String, Object> map;

    public MemorySection(Map<String, Object> map) {
        this.map = map;
    }

    /**
     * Only the keys directly in this section; the plug-in asks for no deeper ones.
     */
    @Override
    public Set<String> getKeys(boolean deep) {
        return map.keySet();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = map;
        for (int i = 0; i < keys.length - 1; i++) {
            section = (Map<String, Object>) section.computeIfAbsent(keys[i],
                    key -> new LinkedHashMap<>());
        }
        if (value instanceof Location loc) {
            value = Map.of("world", loc.world(), "x", loc.x(), "y", loc.y(), "z", loc.z());
        }
        if (value == null) {
            section.remove(keys[keys.length - 1]);
        } else {
            section.put(keys[keys.length - 1], value);
        }
    }

    private Object get(String path) {
        Object value = map;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> section ? section.get(key) : null;
        }
        return value;
    }

    @Override
    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    @Override
    public Location getLocation(String path) {
        // Any map here is read as a location, and a missing coordinate throws; Bukkit only returns
        // a value stored as a Location and null otherwise.
        if (!(get(path) instanceof Map<?, ?> loc)) {
            return null;
        }
        return new Location((String) loc.get("world"), ((Number) loc.get("x")).doubleValue(),
                ((Number) loc.get("y")).doubleValue(), ((Number) loc.get("z")).doubleValue());
    }

    @Override
    @SuppressWarnings("unchecked")
    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof Map<?, ?> section
                ? new MemorySection((Map<String, Object>) section) : null;
    }
}
