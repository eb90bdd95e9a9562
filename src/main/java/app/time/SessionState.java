package app.time;

import kotlinx.coroutines.Job;

/**
 * Mutable holder pairing an active flag with its session job.
 */
public final class SessionState {
    public boolean active;
    public Job session;

    /** Whether the time loop runs (the same flag as active). */
    public boolean isRunning() {
        return active;
    }

    public void setRunning(boolean running) {
        active = running;
    }

    /** The running time loop's job (the same as session). */
    public Job getJob() {
        return session;
    }

    public void setJob(Job job) {
        session = job;
    }
}
