/*
 * Collects what one view model's component needs. The app and activity-retained components come in
 * through the constructor. savedStateHandle(...) and viewModelLifecycle(...) each store a non-null
 * value and return this for chaining. build() passes all four into a new ViewModelSubcomponent.
 */
package app.di2;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Same fields as ComponentPair, but a separate type; the two cannot be swapped. Builds the
 * component one view model is created in.
 */
public final class ScopedComponentPair implements ViewModelComponentBuilder {
	public final AppComponent appComponent;
	public final ViewModelComponent activityComponent;
	public SavedStateHandle savedStateHandle;
	public ViewModelLifecycle viewModelLifecycle;

	public ScopedComponentPair(
			final AppComponent appComponent,
			final ViewModelComponent activityComponent) {
		this.appComponent = appComponent;
		this.activityComponent = activityComponent;
	}

	@Override
	public final ScopedComponentPair savedStateHandle(final SavedStateHandle handle) {
		// A second call replaces the stored handle; a null argument throws NullPointerException at
		// once.
		this.savedStateHandle = Preconditions.checkNotNull(handle);
		return this;
	}

	@Override
	public final ScopedComponentPair viewModelLifecycle(final ViewModelLifecycle viewModelLifecycle) {
		this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
		return this;
	}

	@Override
	public final ViewModelSubcomponent build() {
		// Both setters must have run, in either order; a missing value throws
		// IllegalStateException before any component is built.
		Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
		Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
		return new ViewModelSubcomponent(appComponent, activityComponent, savedStateHandle, viewModelLifecycle);
	}
}
