/*
 * Builder for an activity-retained component: savedStateHandleHolder(...) stores a non-null
 * holder, and build() refuses to run until the holder is set, then returns a ViewModelComponent
 * made from appComponent alone.
 */
package app.di2;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Holds one AppComponent reference, set once at construction. Builds the component that an
 * activity keeps across configuration changes.
 */
public final class ComponentHolder implements ActivityRetainedComponentBuilder {
    public final AppComponent appComponent;
    public SavedStateHandleHolder savedStateHandleHolder;

    public ComponentHolder(final AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final ComponentHolder savedStateHandleHolder(final SavedStateHandleHolder savedStateHandleHolder) {
        this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
        return this;
    }

    @Override
    public final ViewModelComponent build() {
        // checkBuilderRequirement throws IllegalStateException when the holder was never set; the
        // holder itself is not passed to the new component.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        // Makes a new component on each call, and each one builds its own lifecycle provider, so
        // two builds never share a retained lifecycle.
        return new ViewModelComponent(appComponent);
    }
}
