/*
 * Tracks pending requests between players in memory, keyed by target UUID with the sender as
 * value, so each target holds at most one request.
 */
package com.welrora.teleportationdeluxe.managers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RequestManager {

    // target player -> player who sent the request
    private final Map<UUID, UUID> requests;

    public RequestManager() {
        this.requests = new HashMap<>();
    }

    /**
     * A newer request to the same target replaces the earlier sender.
     */
    public void createRequest(UUID senderId, UUID targetId) {
        this.requests.put(targetId, senderId);
    }

    public boolean hasRequest(UUID playerId) {
        return requests.containsKey(playerId);
    }

    public UUID getRequester(UUID playerId) {
        return requests.get(playerId);
    }

    /**
     * hasRequest runs first, so get never yields null before equals.
     */
    public boolean isRequester(UUID senderId, UUID targetId) {
        return hasRequest(targetId) && requests.get(targetId).equals(senderId);
    }

    public void removeRequest(UUID playerId) {
        requests.remove(playerId);
    }
}
