package app.time;

import kotlinx.coroutines.Job;

/**
 * Mutable holder pairing an active flag with its session job.
 */
public final class SessionState {
    public boolean active;
    public Job session;
}
