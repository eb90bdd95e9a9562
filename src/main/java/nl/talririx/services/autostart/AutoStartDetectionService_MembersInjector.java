/*
 * One static setter for each injected field of AutoStartDetectionService. Each writes the given
 * dependency straight into the instance's field, so those fields must be reachable from this
 * package.
 */
package nl.talririx.services.autostart;

import app.guard.ContextGuard;
import app.guard.DriveFeatures;

/**
 * Sets AutoStartDetectionService's injected fields.
 */
public final class AutoStartDetectionService_MembersInjector {
    /**
     * Holds only static methods, so it is never instantiated.
     */
    private AutoStartDetectionService_MembersInjector() {
    }

    public static void injectProStatusProvider(AutoStartDetectionService instance, ContextGuard proStatusProvider) {
        instance.proStatusProvider = proStatusProvider;
    }

    public static void injectProFeatureProvider(AutoStartDetectionService instance, DriveFeatures proFeatureProvider) {
        instance.proFeatureProvider = proFeatureProvider;
    }
}
