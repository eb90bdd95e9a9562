package app.di2;

import android.app.AlarmManager;
import android.content.Context;

import app.account2.AccountManager;
import app.ble.viewmodels.FirstViewModel;
import app.config2.CountryFilter;
import app.constants2.ProViewModel;
import app.constants3.MelsaVikViewModel;
import app.context.ContextWrapper2;
import app.context.DotAnalyticsTracker;
import app.context.InjectedContext;
import app.context.ScopedContext;
import app.dot.onboarding.DotOnboardingViewModel;
import app.guard.ContextGuard;
import app.injection.RepositoryHolder;
import app.insider.InsiderAnalytics;
import app.notification3.LocalNotificationProvider;
import config.ConfigModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dispatchers.DispatchersModule;
import galsafen.GalsaFenViewModel;
import kotlinx.coroutines.Dispatchers;
import lifecycle.LifecycleModule;
import markers.NorsavexStabilityMarker;
import nl.talririx.fmx.activities.main.MainViewModel;
import nl.talririx.local_notifications.data.source.local.LocalScheduledNotificationsDataSource;
import nl.talririx.local_notifications.di.AlarmManagerModule;
import nl.talririx.local_notifications.di.DatabaseModule;
import nl.talririx.local_notifications.di.ScheduledNotificationsEntryPoints;
import nl.talririx.local_notifications.provider.DefaultDateProvider;
import nl.talririx.local_notifications.provider.DefaultPendingIntentProvider;
import nl.talririx.local_notifications.provider.NotificationProvider;
import nl.talririx.local_notifications.repository.DefaultScheduledNotificationsRepository;
import nl.talririx.local_notifications.repository.ScheduledNotificationsRepository;
import nl.talririx.local_notifications.scheduler.DefaultNotificationScheduler;
import nl.talririx.local_notifications.scheduler.NotificationScheduler;
import nl.talririx.managers.ble.BleDeviceManager;
import notification.permission.NotificationSettingsViewModel;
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
 * The component the app runs (Hilt_TalririxApplication creates it): AppComponent with what the
 * start and its screens need, the view models of the main screen and the entry points that the
 * main activity, the Bluetooth receiver and the scheduled notifications read. The user's Pro status
 * is one object for the whole process.
 */
public final class LoopComponent extends AppComponent implements entrypoints.MainEntryPoint,
        entrypoints.AutoStartEntryPoint, ScheduledNotificationsEntryPoints {

    static {
        ViewModelSubcomponent.register(DotOnboardingViewModel.class, c -> {
            LoopComponent component = (LoopComponent) c.appComponent;
            Context context = component.context();
            return new DotOnboardingViewModel(component.application(), new InjectedContext(context), new ScopedContext(context), new ContextWrapper2(context), component.dotAnalyticsTracker());
        });
        ViewModelSubcomponent.register(FirstViewModel.class, c -> new FirstViewModel(c.appComponent.application(), ((LoopComponent) c.appComponent).dotAnalyticsTracker()));
        ViewModelSubcomponent.register(GalsaFenViewModel.class, c -> new GalsaFenViewModel(c.appComponent.application()));
        ViewModelSubcomponent.register(MainViewModel.class, c -> new MainViewModel(c.appComponent.application()));
        ViewModelSubcomponent.register(MelsaVikViewModel.class, c -> new MelsaVikViewModel(c.appComponent.application(), c.appComponent.getFlow2()));
        ViewModelSubcomponent.register(NotificationSettingsViewModel.class, c -> new NotificationSettingsViewModel(new RepositoryHolder(c.appComponent.getFlow2())));
        ViewModelSubcomponent.register(ProViewModel.class, c -> new ProViewModel(((LoopComponent) c.appComponent).proStatusProvider.get()));
    }

    public final Provider<ProStatusProvider> proStatusProvider;
    public final Provider<InsiderAnalytics> marketingPlatform;

    public LoopComponent(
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
        super(contextModule, configModule, storageModule, stabilityMarker, secondStabilityMarker, norsavexStabilityMarker,
                dispatchersModule, suggestModule, thirdStabilityMarker, domainStabilityMarker, fourthStabilityMarker, lifecycleModule);
        this.proStatusProvider = DoubleCheck.provider(PelvaRioProStatusProvider::new);
        this.marketingPlatform = DoubleCheck.provider(() -> new InsiderAnalytics(application(), getFlow2()));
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
