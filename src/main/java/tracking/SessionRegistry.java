/*
 * Keeps ad sessions in one list behind a replaceable static instance, which tests swap for a fresh
 * one.
 */
package tracking;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import session.AdSession;

/**
 * The ad sessions that the state tasks update.
 */
public final class SessionRegistry {
    public static SessionRegistry instance = new SessionRegistry();

    private final ArrayList<AdSession> sessions = new ArrayList<>();

    public void add(AdSession session) {
        sessions.add(session);
    }

    public Collection<AdSession> sessions() {
        // A read-only view, so later adds show through it; add does not check for repeated ids.
        return Collections.unmodifiableList(sessions);
    }
}
