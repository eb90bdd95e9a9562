package app.flow.contracts;

import app.listeners.FeatureFlags;

/**
 * Single-method supplier of FeatureFlags; it can be implemented with a lambda.
 */
public interface FlowProvider {
    FeatureFlags invoke();
}
