/*
 * Keeps at most one pending opening per player UUID, each with a random token, a slot, a snapshot
 * and an expiry set 1200 units after its start time. begin replaces any earlier session for that
 * player. consume takes the session out once the token matches, while peek and renew read or
 * extend it and leave it stored. Times are whatever the caller passes as now, and the class never
 * reads a clock itself.
 */
package com.callemex.csgobox.server;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class OpeningSessions<T> {
    public record Session<T>(UUID token, int slot, T snapshot, long expiresAt) {
    }

    private final Map<UUID, Session<T>> sessions = new HashMap<>();

    public Session<T> begin(UUID player, int slot, T snapshot, long now) {
        Session<T> session = new Session<>(UUID.randomUUID(), slot, snapshot, now + 1200);
        sessions.put(player, session);
        return session;
    }

    /**
     * A token mismatch leaves the stored session in place. A matching but expired session is still
     * removed and null is returned: a session begun at now 100 expires at 1300, and consume at
     * 1300 removes it and returns null.
     */
    public Session<T> consume(UUID player, UUID token, long now) {
        Session<T> session = sessions.get(player);
        if (session == null || !session.token().equals(token)) {
            return null;
        }
        sessions.remove(player);
        return now >= session.expiresAt() ? null : session;
    }

    public Session<T> peek(UUID player, UUID token, long now) {
        Session<T> session = sessions.get(player);
        return session != null && session.token().equals(token) && now < session.expiresAt()
                ? session
                : null;
    }

    public boolean renew(UUID player, UUID token, long now) {
        Session<T> session = peek(player, token, now);
        if (session == null) {
            return false;
        }
        // The token stays the same, so the holder can keep using it; only the expiry moves to now
        // + 1200.
        sessions.put(player, new Session<>(token, session.slot(), session.snapshot(), now + 1200));
        return true;
    }

    public void remove(UUID player) {
        sessions.remove(player);
    }

    public void clear() {
        sessions.clear();
    }
}
