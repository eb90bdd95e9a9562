package domain.model;

import app.settings2.PreferencesStore;

/**
 * Exposes a single PreferencesStore through getFlow2, and nothing else.
 */
public interface EventSource {
    PreferencesStore getFlow2();
}
