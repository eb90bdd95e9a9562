/*
 * Receives a PreferencesStore through constructor injection and keeps it in a public final field
 * for callers to read.
 */
package injection;

import androidx.compose.runtime.internal.StabilityInferred;

import javax.inject.Inject;

import app.settings2.PreferencesStore;

@StabilityInferred(parameters = 0)
public final class DependencyHolder {

	public final PreferencesStore repository;

	@Inject
	public DependencyHolder(PreferencesStore repository) {
		this.repository = repository;
	}
}
