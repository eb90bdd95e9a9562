/*
 * Interface with one accessor for the app's FeatureFlags; LoopComponent implements it.
 */
package app.di;

import app.listeners.FeatureFlags;

public interface AccountEntryPoint {
    FeatureFlags featureFlags();
}
