/*
 * Exposes one accessor, driveFeatures, which returns a ContextGuard.
 */
package app.avatar.badge;

import app.guard.ContextGuard;

public interface DriveFeaturesEntryPoint {
    ContextGuard driveFeatures();
}
