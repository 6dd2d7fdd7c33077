package org.bukkit;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * Stand-in for the Bukkit API: the server's view of the players online, who join and quit through
 * the Console.
 */
public final class Bukkit {

    static final Map<UUID, Player> players = new LinkedHashMap<>();

    public static Collection<? extends Player> getOnlinePlayers() {
        return players.values();
    }

    public static Player getPlayer(UUID id) {
        return players.get(id);
    }

    public static Player getPlayer(String name) {
        return players.values().stream()
                .filter(player -> player.getName().equalsIgnoreCase(name))
                .findFirst()
                .orElse(null);
    }
}
