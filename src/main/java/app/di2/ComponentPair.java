package app.di2;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Holds the app and view-model components together; both references are fixed at construction.
 * Builds the activity's component once the activity is set.
 */
public final class ComponentPair implements ActivityComponentBuilder {
    public final AppComponent appComponent;
    public final ViewModelComponent activityComponent;
    public Activity activity;

    public ComponentPair(
            final AppComponent appComponent,
            final ViewModelComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final ComponentPair activity(final Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public final ActivityInjector build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return appComponent.activityInjector(activityComponent);
    }
}
