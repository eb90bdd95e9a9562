package app.flow.contracts;

import app.listeners.FeatureFlags;

/**
 * Supplier of FeatureFlags, under each name its callers ask for it by.
 */
public interface FlowProvider {
    FeatureFlags getFlow3();

    FeatureFlags getFeatureFlags();

    FeatureFlags featureFlags();
}
