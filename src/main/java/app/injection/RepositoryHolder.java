/*
 * Holds the PreferencesStore handed to it by dependency injection.
 */
package app.injection;

import androidx.compose.runtime.internal.StabilityInferred;

import javax.inject.Inject;

import app.settings2.PreferencesStore;

@StabilityInferred(parameters = 0)
public final class RepositoryHolder {
    public final PreferencesStore repository;

    /**
     * The injector calls this constructor, so the store comes from the injection graph and is not
     * built here.
     */
    @Inject
    public RepositoryHolder(PreferencesStore preferencesStore) {
        this.repository = preferencesStore;
    }
}
