package app.time;

import app.core.async.Job;

/**
 * Mutable holder pairing an active flag with its session job.
 */
public final class SessionState {
    public boolean active;
    public Job session;
}
