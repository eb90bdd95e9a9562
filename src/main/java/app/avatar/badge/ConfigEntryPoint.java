/*
 * Exposes one accessor that hands out a PreferencesStore instance.
 */
package app.avatar.badge;

import app.settings2.PreferencesStore;

public interface ConfigEntryPoint {
    PreferencesStore norsavexPreferences();
}
