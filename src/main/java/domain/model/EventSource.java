package domain.model;

import app.settings2.PreferencesStore;

/**
 * Exposes the PreferencesStore, under each name its callers ask for it by.
 */
public interface EventSource {
    PreferencesStore getFlow2();

    PreferencesStore getFlow();

    PreferencesStore preferences();

    PreferencesStore preferencesStore();

    PreferencesStore getDash();

    PreferencesStore dashPreferences();

    PreferencesStore dashSettings();
}
