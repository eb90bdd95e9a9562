package app.di2;

import android.app.Application;
import android.content.Context;

import java.util.Collections;
import java.util.Set;

import app.preferences.ext.AppDataStore;
import app.settings2.PreferencesStore;
import config.ConfigModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dispatchers.DispatchersModule;
import lifecycle.LifecycleModule;
import markers.NorsavexStabilityMarker;
import stability.StabilityMarker;
import storage.StorageModule;
import suggestion.SuggestModule;

/**
 * The application's component: Hilt_TalririxApplication creates one through Hilt's
 * ApplicationComponentManager, and every entry point, injector and view model of the app is
 * reached from it. Objects kept for the whole process are built once on first use; the others
 * are built anew on each request. The app runs LoopComponent, which adds what the classes of the
 * start and its screens need.
 */
public abstract class AppComponent extends AppEntryPoints {
    public final ApplicationContextModule contextModule;
    public final Provider<PreferencesStore> preferencesStore;

    public AppComponent(
            final ApplicationContextModule contextModule,
            final ConfigModule configModule,
            final StorageModule storageModule,
            final StabilityMarker stabilityMarker,
            final app.stability2.StabilityMarker secondStabilityMarker,
            final NorsavexStabilityMarker norsavexStabilityMarker,
            final DispatchersModule dispatchersModule,
            final SuggestModule suggestModule,
            final app.stability3.ComposeStabilityMarker thirdStabilityMarker,
            final domain.model.StabilityMarker domainStabilityMarker,
            final app.stability4.StabilityMarker fourthStabilityMarker,
            final LifecycleModule lifecycleModule) {
        this.contextModule = contextModule;
        this.preferencesStore = DoubleCheck.provider(() -> new PreferencesStore(AppDataStore.getDataStore2(context())));
    }

    public final Application application() {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule);
    }

    public final Context context() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(contextModule);
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ComponentHolder(this);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new AppHolder(this);
    }

    /** The component of one activity (ComponentPair builds it): LoopComponent builds ActivityInjector. */
    public abstract ActivityInjector activityInjector(ViewModelComponent activityComponent);

    /** The component of one fragment (ServiceComponent builds it): LoopComponent builds FeatureComponent. */
    public abstract FeatureComponent fragmentComponent(ActivityInjector activityInjector);

    /** The component of one service (AppHolder builds it): LoopComponent builds AppComponentInjector. */
    public abstract dagger.hilt.android.components.ServiceComponent serviceComponent();

    @Override
    public final PreferencesStore getFlow2() {
        return preferencesStore.get();
    }

    @Override
    public final PreferencesStore getFlow() {
        return getFlow2();
    }

    @Override
    public final PreferencesStore preferences() {
        return getFlow2();
    }

    @Override
    public final PreferencesStore preferencesStore() {
        return getFlow2();
    }

    @Override
    public final PreferencesStore getDash() {
        return getFlow2();
    }

    @Override
    public final PreferencesStore dashPreferences() {
        return getFlow2();
    }

    @Override
    public final PreferencesStore dashSettings() {
        return getFlow2();
    }

    @Override
    public final PreferencesStore norsavexPreferences() {
        return getFlow2();
    }

    @Override
    public final PreferencesStore dataStore() {
        return getFlow2();
    }

    /**
     * No module binds @DisableFragmentGetContextFix, so fragments keep Hilt's default.
     */
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
}
