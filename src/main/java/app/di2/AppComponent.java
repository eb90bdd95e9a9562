package app.di2;

import android.app.Application;
import android.content.Context;

import java.util.Collections;
import java.util.Set;

import android.app.AlarmManager;

import app.account2.AccountManager;
import app.config2.CountryFilter;
import app.context.DotAnalyticsTracker;
import app.guard.ContextGuard;
import app.insider.InsiderAnalytics;
import app.notification3.LocalNotificationProvider;
import app.preferences.ext.AppPreferences2;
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
import kotlinx.coroutines.Dispatchers;
import markers.NorsavexStabilityMarker;
import nl.talririx.local_notifications.data.source.local.LocalScheduledNotificationsDataSource;
import nl.talririx.local_notifications.di.AlarmManagerModule;
import nl.talririx.local_notifications.di.DatabaseModule;
import nl.talririx.local_notifications.provider.DefaultDateProvider;
import nl.talririx.local_notifications.provider.DefaultPendingIntentProvider;
import nl.talririx.local_notifications.provider.NotificationProvider;
import nl.talririx.local_notifications.repository.DefaultScheduledNotificationsRepository;
import nl.talririx.local_notifications.repository.ScheduledNotificationsRepository;
import nl.talririx.local_notifications.scheduler.DefaultNotificationScheduler;
import nl.talririx.local_notifications.scheduler.NotificationScheduler;
import nl.talririx.managers.ble.BleDeviceManager;
import notification.scheduling.HardCodedScheduledNotificationsDataSource;
import notification.scheduling.TargetPropertyValidator;
import pelvario.PelvaRioProStatusProvider;
import permissions.DefaultPermissionsManager;
import permissions.PermissionsManager;
import pro.ProStatusProvider;
import stability.StabilityMarker;
import storage.StorageModule;
import suggestion.SuggestModule;

/**
 * The application's component: Hilt_TalririxApplication creates one through Hilt's
 * ApplicationComponentManager, and every entry point, injector and view model of the app is
 * reached from it. Objects kept for the whole process are built once on first use; the others
 * are built anew on each request.
 */
public final class AppComponent extends AppEntryPoints {
    public final ApplicationContextModule contextModule;
    public final Provider<PreferencesStore> preferencesStore;
    public final Provider<ProStatusProvider> proStatusProvider;
    public final Provider<InsiderAnalytics> marketingPlatform;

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
        this.preferencesStore = DoubleCheck.provider(() -> new PreferencesStore(AppPreferences2.getDataStore2(context())));
        this.proStatusProvider = DoubleCheck.provider(PelvaRioProStatusProvider::new);
        this.marketingPlatform = DoubleCheck.provider(() -> new InsiderAnalytics(application(), getFlow2()));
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

    public final DotAnalyticsTracker dotAnalyticsTracker() {
        return new DotAnalyticsTracker(marketingPlatform.get());
    }

    /** The introduction is skipped for Pro users: the check is the user's Pro status. */
    @Override
    public final ContextGuard introductionCheck() {
        return proStatusProvider.get();
    }

    /** Auto-start on a Bluetooth connection is a Pro feature. */
    @Override
    public final ContextGuard autoStartChecker() {
        return proStatusProvider.get();
    }

    @Override
    public final NotificationProvider notificationProvider() {
        return new LocalNotificationProvider(context());
    }

    @Override
    public final PermissionsManager permissionsManager() {
        return DefaultPermissionsManager.INSTANCE;
    }

    /**
     * Stored notifications and the fixed set of HardCodedScheduledNotificationsDataSource, each
     * kept only where the user's account, devices, Pro status and country match its target.
     */
    @Override
    public final ScheduledNotificationsRepository notificationsRepository() {
        Context context = context();
        TargetPropertyValidator validator = new TargetPropertyValidator(
                context,
                AccountManager.Companion.getInstance(context),
                BleDeviceManager.Companion.getInstance(context),
                proStatusProvider.get(),
                CountryFilter.INSTANCE);
        return new DefaultScheduledNotificationsRepository(
                new LocalScheduledNotificationsDataSource(DatabaseModule.INSTANCE.provideScheduledNotificationsDao(context)),
                new HardCodedScheduledNotificationsDataSource(),
                validator,
                Dispatchers.getDefault());
    }

    @Override
    public final NotificationScheduler notificationScheduler() {
        Context context = context();
        AlarmManager alarmManager = AlarmManagerModule.INSTANCE.provideAlarmManager(context);
        return new DefaultNotificationScheduler(
                context,
                new DefaultDateProvider(),
                notificationsRepository(),
                alarmManager,
                new DefaultPendingIntentProvider(context));
    }
}
