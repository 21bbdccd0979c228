package session;

import state.SessionState;

/**
 * An ad session, known by its id, with the state of its ad.
 */
public final class AdSession {
    /**
     * Matched against the id set a state task is given.
     */
    public final String id;

    public final SessionState state;

    public AdSession(String id, SessionState state) {
        this.id = id;
        this.state = state;
    }
}
