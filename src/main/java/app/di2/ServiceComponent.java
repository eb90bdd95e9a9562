package app.di2;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Keeps the app component and the injector; the activityComponent argument is accepted but never
 * stored. Builds a fragment's component once the fragment is set.
 */
public final class ServiceComponent implements FragmentComponentBuilder {
    public final AppComponent appComponent;
    public final ActivityInjector activityInjector;
    public Fragment fragment;

    public ServiceComponent(
            final AppComponent appComponent,
            final ViewModelComponent activityComponent,
            final ActivityInjector activityInjector) {
        this.appComponent = appComponent;
        this.activityInjector = activityInjector;
    }

    @Override
    public final ServiceComponent fragment(final Fragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public final FeatureComponent build() {
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return appComponent.fragmentComponent(activityInjector);
    }
}
