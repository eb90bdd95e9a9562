/*
 * Wires the app's objects on top of AppComponent, whose context and preferences providers every
 * factory here reads. When the class loads, a static block registers one factory per view model
 * class with ViewModelSubcomponent. Each factory takes c, reads c.appComponent and casts it to
 * LoopComponent where it needs members only this class has. The constructor sets up providers:
 * DoubleCheck ones build one instance on first get() and keep it, while plain lambdas build anew
 * on each get(). Many interface methods under different names return one of those shared
 * instances. Repositories and use cases are built fresh per call over shared databases.
 */
package app.di2;

import android.app.AlarmManager;
import android.content.Context;

import androidx.room.Room;
import app.crossing.BriviNoRepository;
import app.dallario.AppDependencies;
import app.dallario.RetryGenerateTripsUseCase;
import app.eta.EtaSharer;
import app.exitpopup.ExitPopupController;
import app.guard.DriveFeatures;
import app.launcher.factory.ToastManager;
import app.odometer.LocalOdometerDatasource;
import app.odometer.RemoteOdometerDatasource;
import app.preferences.ext.AppPreferences;
import app.preferences.ext.AppDataStore;
import app.sync.BackgroundSyncCoordinator;
import app.talvera.repository.VehicleProfileRepository;
import app.torvivia.RemoteTripDataSource;
import app.torvivia.TripRepository;
import app.torvivia.TripSaver;
import app.geocoding.GeocoderSearchProvider;
import app.navigate.auto.StartNavigationAutomaticallyUseCase;
import app.navigate.repository.TripCacheManager;
import locale.LocaleResolver;
import nl.talririx.features.navigate_automatically.data.database.CommuteInformationDatabase;
import app.triphistory.speedtrap.DefaultTripHistorySpeedTrapEventRepository;
import nl.talririx.account.data.DefaultAccountRepository;
import nl.talririx.account.data.ParseLoginResponseHandler;
import nl.talririx.account.data.api.AccountAPI;
import nl.talririx.account.data.db.AccountDatabase;
import nl.talririx.account.data.db.keys.SQLCipherKeyManager;
import nl.talririx.content.data.border_crossing.db.BriviNoDatabase;
import nl.talririx.fmcore.data.databases.DestinationRepository;
import nl.talririx.parking.data.api.ParkingApiService;
import nl.talririx.parking.data.database.ParkingDatabase;
import nl.talririx.parking.di.CustomerRepositoryEntryPoint;
import nl.talririx.parking.di.LicensePlateRepositoryEntryPoint;
import nl.talririx.parking.di.ParkingDatabaseEntryPoint;
import nl.talririx.parking.di.ParkingModule;
import nl.talririx.parking.di.SessionRepositoryEntryPoint;
import nl.talririx.parking.domain.bus.RunningParkingSessionObservable;
import nl.talririx.parking.domain.repository.ParkingRepository;
import nl.talririx.parking.domain.repository.account.ParkingAccountRepository;
import nl.talririx.parking.domain.repository.customer.DefaultCustomerRepository;
import nl.talririx.parking.domain.repository.license_plate.DefaultLicensePlateRepository;
import nl.talririx.parking.domain.repository.location.DefaultLocationRepository;
import nl.talririx.parking.domain.repository.session.DefaultNorsavexSessionRepository;
import nl.talririx.parking.domain.repository.session.DefaultSessionRepository;
import nl.talririx.parking.domain.repository.session.NorsavexSessionRepository;
import nl.talririx.triphistory.data.api.FMTripHistoryApi;
import nl.talririx.triphistory.data.db.FMTripDatabase;
import pelvario.PelvaRioProFeatureProvider;
import app.account2.AccountManager;
import app.ble.viewmodels.FirstViewModel;
import app.config2.CountryFilter;
import app.constants2.ProViewModel;
import app.constants3.MelsaVikViewModel;
import app.context.BluetoothContext;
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
        app.network.api.RouteSource, app.provider.DataSourceProvider,
        entrypoints.AutoStartEntryPoint, ScheduledNotificationsEntryPoints, CustomerRepositoryEntryPoint,
        LicensePlateRepositoryEntryPoint, SessionRepositoryEntryPoint, ParkingDatabaseEntryPoint,
        di.components.DataComponentProvider, data.repositories.RouteSourceProvider, app.flow.contracts.FlowProvider,
        app.di.AccountEntryPoint, di.components.SingletonComponentProvider, nl.talririx.lba.di.LBAEntryPoints,
        nl.talririx.triphistory.di.TripHistoryEntryPoints, app.avatar.badge.PurchaseStateEntryPoint,
        overlay.OverlayEntryPoint, app.avatar.badge.DriveFeaturesEntryPoint,
        nl.talririx.fmcore.service.lookahead.di.LookAheadEntryPoint, ApplicationInitializer,
        app.whatsnewconfig.AppConfigType, app.screens.contracts.ScreenModelProvider, app.di.component.ComponentProvider,
        app.overlays.host.BootReceiverRegistrar, receiverinjection.TripActionNotificationReceiver_GeneratedInjector {

    static {
        // This block runs once, when LoopComponent is first loaded and before any instance exists,
        // so the factories cannot capture a component. Each factory receives c only when its view
        // model is requested. The cast of c.appComponent throws ClassCastException if that
        // component is not a LoopComponent. The Dot onboarding model gets three context wrappers
        // over one context and a tracker built over the shared marketing platform.
        ViewModelSubcomponent.register(DotOnboardingViewModel.class, c -> {
            LoopComponent component = (LoopComponent) c.appComponent;
            Context context = component.context();
            return new DotOnboardingViewModel(component.application(), new InjectedContext(context), new ScopedContext(context), new BluetoothContext(context), component.dotAnalyticsTracker());
        });
        // dotAnalyticsTracker() builds a new tracker on each call, so each FirstViewModel has its
        // own tracker. All of those trackers wrap the one memoized marketing platform.
        ViewModelSubcomponent.register(FirstViewModel.class, c -> new FirstViewModel(c.appComponent.application(), ((LoopComponent) c.appComponent).dotAnalyticsTracker()));
        // Factories that call only application() or getFlow2() need no cast, because AppComponent
        // declares both.
        ViewModelSubcomponent.register(GalsaFenViewModel.class, c -> new GalsaFenViewModel(c.appComponent.application()));
        ViewModelSubcomponent.register(MainViewModel.class, c -> new MainViewModel(c.appComponent.application()));
        // getFlow2() hands every view model the same PreferencesStore, because AppComponent builds
        // it through DoubleCheck.
        ViewModelSubcomponent.register(MelsaVikViewModel.class, c -> new MelsaVikViewModel(c.appComponent.application(), c.appComponent.getFlow2()));
        // The shared preferences store is wrapped in a fresh RepositoryHolder for each view model.
        ViewModelSubcomponent.register(NotificationSettingsViewModel.class, c -> new NotificationSettingsViewModel(new RepositoryHolder(c.appComponent.getFlow2())));
        // proStatusProvider.get() is memoized, so every view model handed the Pro status holds the
        // same ProStatusProvider instance and sees the same state.
        ViewModelSubcomponent.register(ProViewModel.class, c -> new ProViewModel(((LoopComponent) c.appComponent).proStatusProvider.get()));
        // A plain view model built from the application alone; application() reads it from the
        // context module on each call.
        ViewModelSubcomponent.register(app.about.AboutViewModel.class, c -> new app.about.AboutViewModel(c.appComponent.application()));
        ViewModelSubcomponent.register(app.about.AboutHomeViewModel.class, c -> new app.about.AboutHomeViewModel(c.appComponent.application()));
        ViewModelSubcomponent.register(app.settings.extra.AchievementViewModel.class, c -> new app.settings.extra.AchievementViewModel(c.appComponent.application()));
        ViewModelSubcomponent.register(app.feature.payment.ActivationViewModel.class, c -> {
            LoopComponent component = (LoopComponent) c.appComponent;
            // ActivationViewModel mixes per-call objects (a new AppPreferences, a parking account
            // repository and the toast manager) with the shared preferences store.
            return new app.feature.payment.ActivationViewModel(component.application(), component.getFlow2(), component.appPreferences(), component.parkingAccountRepository(), component.toastManager());
        });
        ViewModelSubcomponent.register(app.bottomsheet.AppIconViewModel.class, c -> new app.bottomsheet.AppIconViewModel(c.appComponent.application(), ((LoopComponent) c.appComponent).proStatusProvider.get()));
        // app.avatar.badge.AppComponent is a different class from this component; a new one is
        // created for every view model built here.
        ViewModelSubcomponent.register(settings.AppViewModel.class, c -> new settings.AppViewModel(c.appComponent.application(), c.appComponent.getFlow2(), new app.avatar.badge.AppComponent()));
        ViewModelSubcomponent.register(app.ui.dialogs.AutoStartViewModel.class, c -> new app.ui.dialogs.AutoStartViewModel(c.appComponent.application()));
        // The cast is needed only for toastManager(), which looks up the snackbar manager for the
        // component's context.
        ViewModelSubcomponent.register(app.bottomsheet.AutoStartController.class, c -> new app.bottomsheet.AutoStartController(c.appComponent.application(), ((LoopComponent) c.appComponent).toastManager()));
        ViewModelSubcomponent.register(autostart.AutoStartViewModel.class, c -> {
            LoopComponent component = (LoopComponent) c.appComponent;
            // This needs two memoized objects, so building it creates the Pro status and the
            // marketing platform on first use if nothing has asked for them yet. The marketing
            // platform in turn reads the preferences store.
            return new autostart.AutoStartViewModel(component.application(), component.proStatusProvider.get(), new app.avatar.badge.AppComponent(), component.marketingPlatform.get());
        });
        // Like FirstViewModel, it gets a tracker of its own over the shared marketing platform.
        ViewModelSubcomponent.register(app.ble.viewmodels.BleDeviceViewModel.class, c -> new app.ble.viewmodels.BleDeviceViewModel(c.appComponent.application(), ((LoopComponent) c.appComponent).dotAnalyticsTracker()));
        // Each ContactsViewModel gets its own DestinationRepository over the component's context.
        ViewModelSubcomponent.register(constants.ContactsViewModel.class, c -> new constants.ContactsViewModel(c.appComponent.application(), new DestinationRepository(c.appComponent.context())));
        ViewModelSubcomponent.register(app.ui.dialogs.UnlockExtraDialogViewModel.class, c -> new app.ui.dialogs.UnlockExtraDialogViewModel(c.appComponent.application()));
        ViewModelSubcomponent.register(app.bottomsheet.NotificationPermissionViewModel.class, c -> new app.bottomsheet.NotificationPermissionViewModel(c.appComponent.application()));
        // The parking service comes from Parking4411Service.Companion.getInstance with the
        // component's context, not from a provider of this class.
        ViewModelSubcomponent.register(app.parking.notification.ParkingNotificationViewModel.class, c -> new app.parking.notification.ParkingNotificationViewModel(c.appComponent.application(),
                nl.talririx.services.parking.Parking4411Service.Companion.getInstance(c.appComponent.context())));
        ViewModelSubcomponent.register(settings.CalendarSettingsViewModel.class, c -> new settings.CalendarSettingsViewModel(c.appComponent.application()));
        ViewModelSubcomponent.register(app.bottomsheet.CustomRouteBottomSheetViewModel.class, c -> new app.bottomsheet.CustomRouteBottomSheetViewModel(c.appComponent.application()));
        // The dashboard reads the shared Pro status, so a change to Pro state shows there as in
        // every other holder.
        ViewModelSubcomponent.register(dashboard.DashboardViewModel.class, c -> new dashboard.DashboardViewModel(c.appComponent.application(), ((LoopComponent) c.appComponent).proStatusProvider.get()));
        // accountRepository.get() builds the account database and repository on its first call, so
        // the first view model to ask pays that cost. Later view models share the same instance.
        ViewModelSubcomponent.register(features.dash.onboarding.DashOnboardingViewModel.class, c -> new features.dash.onboarding.DashOnboardingViewModel(c.appComponent.application(), c.appComponent.getFlow2(), ((LoopComponent) c.appComponent).accountRepository.get()));
        ViewModelSubcomponent.register(app.menu.dash.DashViewModel.class, c -> new app.menu.dash.DashViewModel(c.appComponent.application(), c.appComponent.getFlow2()));
        ViewModelSubcomponent.register(app.ble.viewmodels.DeviceSettingsReportViewModel.class, c -> new app.ble.viewmodels.DeviceSettingsReportViewModel(c.appComponent.application()));
        // Every DeviceSettingsUpdateViewModel gets a fresh BleDeviceController.
        ViewModelSubcomponent.register(bledevices.ui.DeviceSettingsUpdateViewModel.class, c -> new bledevices.ui.DeviceSettingsUpdateViewModel(c.appComponent.application(), new app.dot.onboarding.BleDeviceController()));
        // The device settings model combines the shared preferences store with a new tracker per
        // view model.
        ViewModelSubcomponent.register(app.ble.viewmodels.DeviceSettingsViewModel.class, c -> new app.ble.viewmodels.DeviceSettingsViewModel(c.appComponent.application(), c.appComponent.getFlow2(), ((LoopComponent) c.appComponent).dotAnalyticsTracker()));
        // briviNoRepository() opens the border-crossing database on first use, through the static
        // helper further down.
        ViewModelSubcomponent.register(app.composables2.DisabledCountriesViewModel.class, c -> new app.composables2.DisabledCountriesViewModel(c.appComponent.application(), ((LoopComponent) c.appComponent).briviNoRepository()));
        ViewModelSubcomponent.register(app.menu.compose.DisabledSpeedCamsViewModel.class, c -> new app.menu.compose.DisabledSpeedCamsViewModel(c.appComponent.application()));
        // DisplaysViewModel takes the Pro status itself, not the proFeatures() wrapper that some
        // settings models get.
        ViewModelSubcomponent.register(app.settings.display.DisplaysViewModel.class, c -> new app.settings.display.DisplaysViewModel(c.appComponent.application(), ((LoopComponent) c.appComponent).proStatusProvider.get()));
        ViewModelSubcomponent.register(app.ui.dialogs.EditBirthDateViewModel.class, c -> new app.ui.dialogs.EditBirthDateViewModel(c.appComponent.application()));
        ViewModelSubcomponent.register(app.ui.dialogs.EditUsernameDialogViewModel.class, c -> new app.ui.dialogs.EditUsernameDialogViewModel(c.appComponent.application()));
        ViewModelSubcomponent.register(elbenia.ElbeNiaViewModel.class, c -> new elbenia.ElbeNiaViewModel(c.appComponent.application()));
        ViewModelSubcomponent.register(app.composables.focusmode.FocusModeViewModel.class, c -> new app.composables.focusmode.FocusModeViewModel(c.appComponent.application(), new app.avatar.badge.AppComponent()));
        ViewModelSubcomponent.register(app.fuel3.FuelViewModel.class, c -> {
            LoopComponent component = (LoopComponent) c.appComponent;
            // FuelViewModel takes the shared marketing platform and a toast manager looked up when
            // it is built.
            return new app.fuel3.FuelViewModel(component.application(), component.marketingPlatform.get(), component.toastManager());
        });
        ViewModelSubcomponent.register(settings.LanguageSettingsViewModel.class, c -> new settings.LanguageSettingsViewModel(c.appComponent.application()));
        ViewModelSubcomponent.register(app.feature.payment.LicensePlateManagementViewModel.class, c -> {
            LoopComponent component = (LoopComponent) c.appComponent;
            // The license plate view models each get their own plate and customer repositories.
            // Both repositories wrap DAOs of the database parkingDatabase() returns and a parking
            // API looked up per call.
            return new app.feature.payment.LicensePlateManagementViewModel(component.licensePlateRepository(), component.customerRepository());
        });
        ViewModelSubcomponent.register(app.feature.payment.LicensePlateViewModel.class, c -> {
            LoopComponent component = (LoopComponent) c.appComponent;
            return new app.feature.payment.LicensePlateViewModel(component.application(), component.licensePlateRepository(), component.customerRepository());
        });
        ViewModelSubcomponent.register(app.util2.LicensePlateViewModel.class, c -> {
            LoopComponent component = (LoopComponent) c.appComponent;
            return new app.util2.LicensePlateViewModel(component.licensePlateRepository(), component.customerRepository());
        });
        // Built from the application alone; any location state it needs is not supplied by this
        // component.
        ViewModelSubcomponent.register(location.LocationViewModel.class, c -> new location.LocationViewModel(c.appComponent.application()));
        ViewModelSubcomponent.register(app.ble.viewmodels.ManageDevicesViewModel.class, c -> new app.ble.viewmodels.ManageDevicesViewModel(c.appComponent.application()));
        ViewModelSubcomponent.register(app.galvivio.ManualTripViewModel.class, c -> {
            LoopComponent component = (LoopComponent) c.appComponent;
            // backgroundSyncCoordinator() and tripRepository() each build new objects. The
            // coordinator and the repository given here share only what their factories return,
            // such as the trip database instance.
            return new app.galvivio.ManualTripViewModel(component.application(), component.backgroundSyncCoordinator(), component.tripRepository());
        });
        // the manual trip's destination search: the suggest service, the geocoder when that fails (createFallbackSource)
        ViewModelSubcomponent.register(app.galvivio.TripViewModel.class, c -> {
            // The application serves as the context. LocationCache.lastLocation is read when the
            // factory runs, so the suggest request is built with the location cached at that
            // moment.
            Context context = c.appComponent.application();
            return new app.galvivio.TripViewModel(new app.sources.FallbackSource(
                    app.network.api.SuggestRequestFactory.INSTANCE.createSuggestRequest(context, app.config2.LocationCache.lastLocation),
                    new GeocoderSearchProvider(context, LocaleResolver.Companion.resolveLocale(context).locale())));
        });
        // MapViewModel gets a new AppPreferences, built over the data store that
        // AppDataStore.getDataStore2 returns.
        ViewModelSubcomponent.register(map.MapViewModel.class, c -> new map.MapViewModel(c.appComponent.application(), ((LoopComponent) c.appComponent).appPreferences()));
        ViewModelSubcomponent.register(settings.MapViewSettingsViewModel.class, c -> {
            LoopComponent component = (LoopComponent) c.appComponent;
            // proFeatures() wraps the same Pro status that is passed as the second argument, so
            // both views of Pro state agree.
            return new settings.MapViewSettingsViewModel(component.application(), component.proStatusProvider.get(), component.proFeatures());
        });
        ViewModelSubcomponent.register(app.menu.MenuViewModel.class, c -> {
            LoopComponent component = (LoopComponent) c.appComponent;
            // MenuViewModel pulls the widest set here: three memoized objects (Pro status,
            // marketing platform, account repository) plus two parking repositories built per
            // call.
            return new app.menu.MenuViewModel(component.application(), component.getFlow2(), component.customerRepository(), component.licensePlateRepository(),
                    component.proStatusProvider.get(), component.marketingPlatform.get(), component.accountRepository.get());
        });
        ViewModelSubcomponent.register(settings.MyVehicleViewModel.class, c -> new settings.MyVehicleViewModel(c.appComponent.application()));
        ViewModelSubcomponent.register(app.settings.display.NightModeViewModel.class, c -> new app.settings.display.NightModeViewModel(c.appComponent.application()));
        ViewModelSubcomponent.register(app.norsavex.ui.NorsavexViewModel.class, c -> {
            LoopComponent component = (LoopComponent) c.appComponent;
            // norsavexSessionRepository() and parkingAccountRepository() each look up a parking
            // API through ParkingModule on their own.
            return new app.norsavex.ui.NorsavexViewModel(component.application(), component.toastManager(), component.norsavexSessionRepository(), component.parkingAccountRepository());
        });
        ViewModelSubcomponent.register(app.bottomsheet.NotificationPermissionViewModel.class, c -> new app.bottomsheet.NotificationPermissionViewModel(c.appComponent.application()));
        // The login and register flow shares the one account repository with the menu and the Dash
        // onboarding.
        ViewModelSubcomponent.register(onboarding.login.OnboardingLoginRegisterViewModel.class, c -> new onboarding.login.OnboardingLoginRegisterViewModel(c.appComponent.application(), ((LoopComponent) c.appComponent).accountRepository.get()));
        ViewModelSubcomponent.register(onboarding.OnboardingViewModel.class, c -> {
            LoopComponent component = (LoopComponent) c.appComponent;
            // A LocalDataStoreManager is built for each onboarding view model, over the
            // component's context.
            return new onboarding.OnboardingViewModel(component.application(), component.proStatusProvider.get(), new preferences.LocalDataStoreManager(component.context()), component.marketingPlatform.get());
        });
        ViewModelSubcomponent.register(app.parking.ui.ParkingBottomSheetViewModel.class, c -> {
            LoopComponent component = (LoopComponent) c.appComponent;
            // The parking bottom sheet gets four parking objects, each built by a separate call:
            // plates, customer and location repositories, and the toast manager.
            return new app.parking.ui.ParkingBottomSheetViewModel(component.application(), component.toastManager(), component.licensePlateRepository(), component.customerRepository(),
                    component.locationRepository(), component.marketingPlatform.get());
        });
        ViewModelSubcomponent.register(app.parking.ui.ParkingDetailsViewModel.class, c -> {
            LoopComponent component = (LoopComponent) c.appComponent;
            // The session repository is fetched once into a local, so the view model and its
            // RunningParkingSessionObservable work on the same instance. Two sessionRepository()
            // calls would give two separate repositories.
            DefaultSessionRepository sessions = component.sessionRepository();
            return new app.parking.ui.ParkingDetailsViewModel(component.locationRepository(), component.customerRepository(), component.licensePlateRepository(), sessions,
                    new RunningParkingSessionObservable(sessions), component.application());
        });
        // Each history view model gets its own session repository.
        ViewModelSubcomponent.register(app.constants.report.ParkingHistoryDetailsViewModel.class, c -> new app.constants.report.ParkingHistoryDetailsViewModel(((LoopComponent) c.appComponent).sessionRepository()));
        ViewModelSubcomponent.register(app.parking.ui.ParkingSessionHistoryViewModel.class, c -> new app.parking.ui.ParkingSessionHistoryViewModel(((LoopComponent) c.appComponent).sessionRepository()));
        ViewModelSubcomponent.register(app.feature.payment.PaymentMethodViewModel.class, c -> {
            LoopComponent component = (LoopComponent) c.appComponent;
            return new app.feature.payment.PaymentMethodViewModel(component.application(), component.getFlow2(), component.customerRepository(),
                    ParkingRepository.Companion.getInstance(component.context()));
        });
        ViewModelSubcomponent.register(app.settings.extra.PrivacyViewModel.class, c -> new app.settings.extra.PrivacyViewModel(c.appComponent.application()));
        // The privacy settings model needs only a trip repository, built fresh for it.
        ViewModelSubcomponent.register(app.talvera.settings.PrivacySettingsViewModel.class, c -> new app.talvera.settings.PrivacySettingsViewModel(((LoopComponent) c.appComponent).tripRepository()));
        ViewModelSubcomponent.register(pairing.ProDeviceViewModel.class, c -> new pairing.ProDeviceViewModel(c.appComponent.application(), ((LoopComponent) c.appComponent).proStatusProvider.get()));
        ViewModelSubcomponent.register(app.profile.ProfileViewModel.class, c -> new app.profile.ProfileViewModel(c.appComponent.application(), new DestinationRepository(c.appComponent.context())));
        ViewModelSubcomponent.register(app.reports.ui.ReportsListViewModel.class, c -> new app.reports.ui.ReportsListViewModel(c.appComponent.application()));
        ViewModelSubcomponent.register(settings.RouteInformationViewModel.class, c -> {
            // The route information settings receive both the raw Pro status and a proFeatures()
            // wrapper around that same instance.
            LoopComponent component = (LoopComponent) c.appComponent;
            return new settings.RouteInformationViewModel(component.application(), component.proStatusProvider.get(), component.proFeatures());
        });
        ViewModelSubcomponent.register(settings.SelectCalendarViewModel.class, c -> new settings.SelectCalendarViewModel(c.appComponent.application()));
        ViewModelSubcomponent.register(settings.SettingsAdsViewModel.class, c -> new settings.SettingsAdsViewModel(c.appComponent.application(), new advertising.AppComponent()));
        // The advanced settings read the shared Pro status and the shared preferences store.
        ViewModelSubcomponent.register(app.settings.extra.SettingsAdvancedViewModel.class, c -> new app.settings.extra.SettingsAdvancedViewModel(c.appComponent.application(), ((LoopComponent) c.appComponent).proStatusProvider.get(), c.appComponent.getFlow2()));
        ViewModelSubcomponent.register(app.settings.alerts.SettingsAlertsViewModel.class, c -> new app.settings.alerts.SettingsAlertsViewModel(c.appComponent.application()));
        ViewModelSubcomponent.register(app.settings.alerts.SettingsNavigationAlertViewModel.class, c -> new app.settings.alerts.SettingsNavigationAlertViewModel(c.appComponent.getFlow2()));
        // The navigation settings take the same pair of shared objects as the advanced settings.
        ViewModelSubcomponent.register(settings.SettingsNavigationViewModel.class, c -> new settings.SettingsNavigationViewModel(c.appComponent.application(), ((LoopComponent) c.appComponent).proStatusProvider.get(), c.appComponent.getFlow2()));
        ViewModelSubcomponent.register(app.drararex.ui.SettingsViewModel.class, c -> {
            LoopComponent component = (LoopComponent) c.appComponent;
            // retryGenerateTripsUseCase() builds its own trip repository. The view model's
            // repository and the use case's repository are separate instances.
            return new app.drararex.ui.SettingsViewModel(component.application(), component.tripRepository(), component.retryGenerateTripsUseCase());
        });
        ViewModelSubcomponent.register(app.settings.alerts.SettingsViewModel.class, c -> new app.settings.alerts.SettingsViewModel(c.appComponent.application()));
        // This SettingsViewModel differs from the two other classes of the same simple name: it
        // takes a new AppPreferences and the shared preferences store.
        ViewModelSubcomponent.register(app.settings.extra.SettingsViewModel.class, c -> new app.settings.extra.SettingsViewModel(c.appComponent.application(), ((LoopComponent) c.appComponent).appPreferences(), c.appComponent.getFlow2()));
        ViewModelSubcomponent.register(settings.SettingsViewModel.class, c -> {
            LoopComponent component = (LoopComponent) c.appComponent;
            // settings.SettingsViewModel adds the shared Pro status and a toast manager to the
            // preferences store.
            return new settings.SettingsViewModel(component.application(), component.proStatusProvider.get(), component.getFlow2(), component.toastManager());
        });
        ViewModelSubcomponent.register(app.settings.alerts.SettingsWarningsAlertViewModel.class, c -> new app.settings.alerts.SettingsWarningsAlertViewModel(c.appComponent.getFlow2()));
        ViewModelSubcomponent.register(nl.talririx.content.presentation.top_content.signal.SignalViewModel.class, c -> new nl.talririx.content.presentation.top_content.signal.SignalViewModel(c.appComponent.application(), ((LoopComponent) c.appComponent).marketingPlatform.get()));
        ViewModelSubcomponent.register(smiley.SmileyViewModel.class, c -> new smiley.SmileyViewModel(c.appComponent.application()));
        // The sound settings read and write through the shared preferences store.
        ViewModelSubcomponent.register(composables.settings.sound.SoundViewModel.class, c -> new composables.settings.sound.SoundViewModel(c.appComponent.application(), c.appComponent.getFlow2()));
        ViewModelSubcomponent.register(composables.settings.sound.SpeechAndSoundPacksViewModel.class, c -> new composables.settings.sound.SpeechAndSoundPacksViewModel(c.appComponent.application()));
        // Both TalveRa-related models below build a fresh trip repository each time they are
        // created.
        ViewModelSubcomponent.register(app.syderel.SydeRelViewModel.class, c -> new app.syderel.SydeRelViewModel(c.appComponent.application(), ((LoopComponent) c.appComponent).tripRepository()));
        ViewModelSubcomponent.register(nl.talririx.features.talvera.activation.TalveRaActivationViewModel.class, c -> new nl.talririx.features.talvera.activation.TalveRaActivationViewModel(c.appComponent.application(), ((LoopComponent) c.appComponent).tripRepository()));
        ViewModelSubcomponent.register(app.talvera.onboarding.TalveRaOnboardingViewModel.class, c -> {
            LoopComponent component = (LoopComponent) c.appComponent;
            // Onboarding and vehicle settings get the same pair: a new sync coordinator and a new
            // trip repository.
            return new app.talvera.onboarding.TalveRaOnboardingViewModel(component.application(), component.backgroundSyncCoordinator(), component.tripRepository());
        });
        // The TalveRa settings share the process-wide account repository.
        ViewModelSubcomponent.register(app.talvera.settings.TalveRaSettingsViewModel.class, c -> new app.talvera.settings.TalveRaSettingsViewModel(c.appComponent.application(), ((LoopComponent) c.appComponent).accountRepository.get()));
        ViewModelSubcomponent.register(app.talvera.settings.TalveRaVehicleSettingsViewModel.class, c -> {
            LoopComponent component = (LoopComponent) c.appComponent;
            return new app.talvera.settings.TalveRaVehicleSettingsViewModel(component.application(), component.backgroundSyncCoordinator(), component.tripRepository());
        });
        ViewModelSubcomponent.register(nl.talririx.features.talvera.main.TalveRaViewModel.class, c -> {
            LoopComponent component = (LoopComponent) c.appComponent;
            Context context = component.context();
            // AppDependencies bundles the context, a fresh trip repository, a fresh
            // VehicleProfileRepository and the default dispatcher. The sync coordinator passed
            // next builds yet another VehicleProfileRepository for its odometer source.
            AppDependencies dependencies = new AppDependencies(context, component.tripRepository(), new VehicleProfileRepository(context), Dispatchers.getDefault());
            return new nl.talririx.features.talvera.main.TalveRaViewModel(component.application(), dependencies, component.backgroundSyncCoordinator(), component.getFlow2());
        });
        // torvivia.TalveRaViewModel shares a simple name with the model above but is a different
        // class, with only a trip repository.
        ViewModelSubcomponent.register(torvivia.TalveRaViewModel.class, c -> new torvivia.TalveRaViewModel(c.appComponent.application(), ((LoopComponent) c.appComponent).tripRepository()));
        ViewModelSubcomponent.register(app.reports.actions.TestMeisterViewModel.class, c -> new app.reports.actions.TestMeisterViewModel(c.appComponent.application()));
        ViewModelSubcomponent.register(app.settings.extra.TroubleshootViewModel.class, c -> new app.settings.extra.TroubleshootViewModel(c.appComponent.application()));
        // component.AppComponent is yet another class distinct from this component;
        // overlayPermission() below also creates one to read the overlay switch.
        ViewModelSubcomponent.register(app.settings.extra.OverlaySettingsViewModel.class, c -> new app.settings.extra.OverlaySettingsViewModel(c.appComponent.application(), new component.AppComponent()));
        ViewModelSubcomponent.register(app.bottomsheet.UserPinViewModel.class, c -> new app.bottomsheet.UserPinViewModel(c.appComponent.application(), ((LoopComponent) c.appComponent).proStatusProvider.get()));
        ViewModelSubcomponent.register(settings.warnings.WarningsSettingsViewModel.class, c -> {
            LoopComponent component = (LoopComponent) c.appComponent;
            // proFeatures() runs per factory call and produces a new PelvaRioProFeatureProvider
            // over the shared Pro status.
            return new settings.warnings.WarningsSettingsViewModel(component.application(), component.getFlow2(), component.proFeatures());
        });
    }

    /**
     * Memoized: every ContextGuard accessor below, proFeatures() and many view models read this
     * one ProStatusProvider, so Pro checks across the app see one state.
     */
    public final Provider<ProStatusProvider> proStatusProvider;
    /**
     * Memoized InsiderAnalytics built over the application and the preferences store. It is also
     * returned as the WorkScheduler and wrapped by each DotAnalyticsTracker.
     */
    public final Provider<InsiderAnalytics> marketingPlatform;
    /**
     * Memoized. The first get() builds the account database through SQLCipherKeyManager's support
     * factory and creates the API client; later calls return that repository.
     */
    public final Provider<DefaultAccountRepository> accountRepository;
    /**
     * Memoized PelvaRioFeatureFlags over the context. The application receives this same instance
     * in onApplicationCreated, and the menu items provider reads it.
     */
    public final Provider<app.listeners.FeatureFlags> featureFlags;
    /**
     * Memoized look-ahead service that runs on the default coroutine dispatcher.
     */
    public final Provider<nl.talririx.fmcore.service.lookahead.EventsAheadService> eventsAheadService;
    /**
     * Memoized. The first get() opens the commute database and builds the commute cache that the
     * use case depends on.
     */
    public final Provider<StartNavigationAutomaticallyUseCase> startNavigationAutomaticallyUseCase;
    /** What the injectors (ActivityInjector, AppComponentInjector) read under these names: the app's logger, the launcher's menu items, the account and the vehicle profiles. */
    public final Provider<org.slf4j.Logger> settingsStore;
    /**
     * Plain provider: each get() builds a new MenuItemsProvider over the memoized feature flags.
     */
    public final Provider<app.deeplink.ItemProvider> featureAccessProvider;
    /**
     * Plain provider that delegates to AccountManager.Companion.getInstance on every get(); it
     * adds no caching of its own.
     */
    public final Provider<AccountManager> accountManager;
    /**
     * Plain provider: each get() builds a new VehicleProfileRepository and returns it as a
     * VehicleProfileStore.
     */
    public final Provider<app.trips.VehicleProfileStore> tripSessionProvider;

    /**
     * Takes the same modules as AppComponent and hands all of them up; this constructor stores
     * none of them itself. The providers only capture this, so nothing is built until some get()
     * runs.
     */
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
        // super must run first: it sets contextModule and the preferences provider that context(),
        // application() and getFlow2() read inside the lambdas below.
        super(contextModule, configModule, storageModule, stabilityMarker, secondStabilityMarker, norsavexStabilityMarker,
                dispatchersModule, suggestModule, thirdStabilityMarker, domainStabilityMarker, fourthStabilityMarker, lifecycleModule);
        // DoubleCheck.provider wraps the factory, so the first get() runs it and later calls
        // return the cached instance. PelvaRioProStatusProvider needs no arguments.
        this.proStatusProvider = DoubleCheck.provider(PelvaRioProStatusProvider::new);
        this.marketingPlatform = DoubleCheck.provider(() -> new InsiderAnalytics(application(), getFlow2()));
        this.featureFlags = DoubleCheck.provider(() -> new socialflags.PelvaRioFeatureFlags(context()));
        // A method reference, not memoized: each get() calls AppLog.getDefaultLogger again.
        this.settingsStore = app.log2.AppLog::getDefaultLogger;
        // Java lets this lambda read featureFlags only because that final field is assigned above
        // it. Moving this line earlier would not compile.
        this.featureAccessProvider = () -> new app.menu2.MenuItemsProvider(featureFlags.get());
        this.accountManager = () -> AccountManager.Companion.getInstance(context());
        this.tripSessionProvider = () -> new VehicleProfileRepository(context());
        this.eventsAheadService = DoubleCheck.provider(() -> new nl.talririx.fmcore.service.lookahead.EventsAheadService(context(), Dispatchers.getDefault()));
        // Built on first get(). The commute cache combines the commute DAO from the static
        // database helper below, a geocoder in the resolved locale and a CommuteDataSource.
        this.startNavigationAutomaticallyUseCase = DoubleCheck.provider(() -> {
            Context context = context();
            TripCacheManager commuteRepository = new TripCacheManager(context,
                    new app.di.dependencies.DependencyHolder(commuteInformationDatabase(context).getCommuteDao()),
                    new GeocoderSearchProvider(context, LocaleResolver.Companion.resolveLocale(context).locale()),
                    new app.commute.CommuteDataSource());
            return new StartNavigationAutomaticallyUseCase(context, commuteRepository);
        });
        // Assigned last; its lambda reads marketingPlatform, which must already be assigned for
        // this to compile. The AccountManager held in the local is one instance, handed to both
        // the repository and ParseLoginResponseHandler.
        this.accountRepository = DoubleCheck.provider(() -> {
            Context context = context();
            AccountManager accountManager = AccountManager.Companion.getInstance(context);
            // The account database opens with the support factory from SQLCipherKeyManager. The
            // key manager is given the preferences store and the default dispatcher.
            AccountDatabase database = AccountDatabase.Companion.instance(context,
                    new SQLCipherKeyManager(getFlow2(), Dispatchers.getDefault()).supportFactory());
            // The repository itself gets Dispatchers.getIO(), the shared marketing platform and
            // the context, next to the API client and the account DAO.
            return new DefaultAccountRepository(AccountAPI.Companion.create(context), database.accountDao(), getFlow2(), accountManager,
                    new ParseLoginResponseHandler(accountManager), marketingPlatform.get(), context, Dispatchers.getIO());
        });
    }

    @Override
    public final ActivityInjector activityInjector(final ViewModelComponent activityComponent) {
        // Each call creates a new ActivityInjector holding this component and the activity's
        // ViewModelComponent, so activity-level objects reach the process-wide providers through
        // it.
        return new ActivityInjector(this, activityComponent);
    }

    @Override
    public final FeatureComponent fragmentComponent(final ActivityInjector activityInjector) {
        // A new FeatureComponent for each fragment, tied to the ActivityInjector it belongs to.
        return new FeatureComponent(this, activityInjector);
    }

    @Override
    public final dagger.hilt.android.components.ServiceComponent serviceComponent() {
        // A new AppComponentInjector for each service, holding this component.
        return new AppComponentInjector(this);
    }

    /** Hilt_TalririxApplication hands the application over once it is created: its feature flags. */
    @Override
    public final void onApplicationCreated(final nl.talririx.TalririxApplication application) {
        // featureFlags is memoized, so the application's featureProvider and every featureFlags(),
        // getFeatureFlags() and getFlow3() caller share one instance. If nothing asked earlier,
        // this call is what constructs it.
        application.featureProvider = featureFlags.get();
    }

    // The Pro status is the one guard the app's Pro, purchase and feature checks read.

    @Override
    public final ContextGuard provideDataComponent() {
        // Each of these names returns the one memoized ProStatusProvider, so callers reaching it
        // through different interfaces share its state. Whichever is called first creates it.
        return proStatusProvider.get();
    }

    @Override
    public final ContextGuard getProStatus() {
        return proStatusProvider.get();
    }

    @Override
    public final ContextGuard featureGate() {
        return proStatusProvider.get();
    }

    @Override
    public final ContextGuard provideAccountChecker() {
        return proStatusProvider.get();
    }

    @Override
    public final ContextGuard checkIsTalririxPro() {
        return proStatusProvider.get();
    }

    @Override
    public final ContextGuard proStatusProvider() {
        return proStatusProvider.get();
    }

    @Override
    public final ContextGuard purchaseState() {
        return proStatusProvider.get();
    }

    /** The drawing-over-other-apps overlay is a Pro feature, shown only when its switch is on. */
    @Override
    public final ContextGuard overlayPermission() {
        // The Pro status is fetched once per overlayPermission() call and captured by the
        // anonymous guard.
        ContextGuard pro = proStatusProvider.get();
        return new ContextGuard() {
            @Override
            public void onRejected(Context context) {
            }

            @Override
            public boolean allows(Context context) {
                // The && stops early, so the overlay switch is read only when the Pro check
                // passes, through a new component.AppComponent on each allows call. With Pro false
                // the result is false and the switch is never read. With Pro true and the switch
                // off it is also false.
                return pro.allows(context) && new component.AppComponent().isOverlayEnabled(context);
            }
        };
    }

    @Override
    public final ContextGuard driveFeatures() {
        return proStatusProvider.get();
    }

    /** Analytics and marketing work go to the Insider platform. */
    @Override
    public final app.work.WorkScheduler getDataSource() {
        // The memoized InsiderAnalytics doubles as the WorkScheduler under both names, so
        // scheduled work and analytics go through one object.
        return marketingPlatform.get();
    }

    @Override
    public final app.work.WorkScheduler dataSource() {
        return marketingPlatform.get();
    }

    @Override
    public final app.listeners.FeatureFlags getFlow3() {
        // Three names (getFlow3, getFeatureFlags, featureFlags) all return the one memoized
        // FeatureFlags.
        return featureFlags.get();
    }

    @Override
    public final app.listeners.FeatureFlags getFeatureFlags() {
        return featureFlags.get();
    }

    @Override
    public final app.listeners.FeatureFlags featureFlags() {
        return featureFlags.get();
    }

    /** The warnings and alert settings, as far as the user's Pro status unlocks them. */
    @Override
    public final DriveFeatures provideComponent() {
        // Delegates to proFeatures(), so each call yields a new wrapper over the shared Pro
        // status.
        return proFeatures();
    }

    /** Location-based ads: targeted by the paired devices and the Insider profile. */
    @Override
    public final nl.talririx.lba.config.LBAConfig lbaConfig() {
        // Built anew on each call, over the BLE device manager from its companion's getInstance
        // and the shared marketing platform.
        Context context = context();
        return new app.lba.targeting.LbaConfigImpl(context, nl.talririx.managers.ble.BleDeviceManager.Companion.getInstance(context), marketingPlatform.get());
    }

    @Override
    public final app.trip.history.GenerateTripUseCase generateTripUseCase() {
        // Each call builds its own trip repository, vehicle profiles and speed-trap repository.
        // The speed-trap repository reads the client tripHistoryApi() returns, and notifications
        // go to TripNotificationManager.INSTANCE.
        Context context = context();
        return new app.trip.history.GenerateTripUseCase(context, tripRepository(), new VehicleProfileRepository(context),
                app.notification.TripNotificationManager.INSTANCE, new DefaultTripHistorySpeedTrapEventRepository(tripHistoryApi()));
    }

    @Override
    public final void injectTripActionNotificationReceiver(nl.talririx.features.talvera.receivers.TripActionNotificationReceiver receiver) {
        // Member injection through a setter. talveRaRepository() builds a fresh trip repository
        // for each receiver injected.
        receiver.setTripHistoryRepository(talveRaRepository());
    }

    @Override
    public final TripRepository talveRaRepository() {
        // Plain alias of tripRepository(), so each call returns a new repository.
        return tripRepository();
    }

    @Override
    public final nl.talririx.triphistory.domain.service.TripHistoryService talveRaService() {
        // The service gets its own sync coordinator, speed-trap repository and trip repository,
        // plus the AppLog.INSTANCE logger and the default dispatcher.
        return new nl.talririx.triphistory.domain.service.TripHistoryService(context(), backgroundSyncCoordinator(),
                new DefaultTripHistorySpeedTrapEventRepository(tripHistoryApi()), tripRepository(), app.log2.AppLog.INSTANCE, Dispatchers.getDefault());
    }

    /** One look-ahead service for the process (reports ahead on the route). */
    @Override
    public final nl.talririx.fmcore.service.lookahead.EventsAheadService provideEventsAheadService() {
        return eventsAheadService.get();
    }

    /** The what's-new targeting: account, parking, paired devices and purchases. */
    @Override
    public final app.whatsnewconfig.WhatsNewConfig whatsNewConfig() {
        // A new provider on every call, so callers of whatsNewConfig() and whatsNewConfiguration()
        // each get separate instances.
        return new app.whatsnew.WhatsNewInfoProvider(context());
    }

    @Override
    public final app.whatsnewconfig.WhatsNewConfig whatsNewConfiguration() {
        return whatsNewConfig();
    }

    /** The smiley's seasonal looks; the tree holds none, so no date range applies. */
    @Override
    public final calendar.range.ItemSelector getScreenModel() {
        return new app.data2.EmptyItemsProvider(0);
    }

    /** The achievements a user can earn; the tree defines no Achievement, so the list is empty. */
    @Override
    public final app.listeners.ListProvider provideComponent2() {
        // The method reference builds a new ArrayList each time the provider is invoked.
        return java.util.ArrayList::new;
    }

    public final ToastManager toastManager() {
        // The snackbar-backed toast manager is looked up through its getInstance on every call.
        return ToastManager.SnackbarManager.getInstance(context());
    }

    public final AppPreferences appPreferences() {
        // A new AppPreferences on every call, over the data store AppDataStore.getDataStore2
        // returns. AppComponent builds the shared PreferencesStore over that same call.
        return new AppPreferences(AppDataStore.getDataStore2(context()));
    }

    /** The features a Pro subscription unlocks, read from the user's Pro status. */
    public final DriveFeatures proFeatures() {
        // A new wrapper on every call. The Pro status inside is the memoized one, so all wrappers
        // agree with each other.
        return new PelvaRioProFeatureProvider(proStatusProvider.get());
    }

    /** One parking database for the process; its DAOs and the repositories below all read it. */
    public final ParkingDatabase parkingDatabase() {
        return ParkingModule.INSTANCE.provideParkingDatabase(context());
    }

    public final ParkingApiService parkingApi() {
        // Looked up through ParkingModule on every call; each repository method below asks again
        // rather than holding one API.
        return ParkingModule.INSTANCE.provideParkingApi(context());
    }

    @Override
    public final ParkingDatabase database() {
        return parkingDatabase();
    }

    @Override
    public final DefaultCustomerRepository customerRepository() {
        // The database is fetched once into a local, so all five DAOs come from one lookup. The
        // repository spans customers, payment details, customer notifications, plates and
        // sessions.
        ParkingDatabase database = parkingDatabase();
        return new DefaultCustomerRepository(context(), database.customerDao(), database.paymentMethodDetailsDao(),
                database.customerNotificationsDao(), database.licensePlateDao(), database.sessionDao(), parkingApi());
    }

    @Override
    public final DefaultLicensePlateRepository licensePlateRepository() {
        // A plate repository needs only its DAO and the parking API.
        return new DefaultLicensePlateRepository(parkingDatabase().licensePlateDao(), parkingApi());
    }

    @Override
    public final DefaultSessionRepository sessionRepository() {
        ParkingDatabase database = parkingDatabase();
        // The session repository receives the database itself as well as its session and
        // session-details DAOs.
        return new DefaultSessionRepository(parkingApi(), database.sessionDao(), database, database.sessionDetailsDao());
    }

    public final DefaultLocationRepository locationRepository() {
        ParkingDatabase database = parkingDatabase();
        // Location data reads the zone, location and zone-geohash DAOs together with the parking
        // API.
        return new DefaultLocationRepository(parkingApi(), database.zoneDao(), database.locationDao(), database.zoneGeoHashDao());
    }

    public final ParkingAccountRepository parkingAccountRepository() {
        // Combines the general parking API with a separate parking account API, both obtained from
        // ParkingModule.
        return ParkingModule.INSTANCE.provideAccountRepository(parkingApi(), ParkingModule.INSTANCE.provideParkingAccountApi(context()));
    }

    public final NorsavexSessionRepository norsavexSessionRepository() {
        ParkingDatabase database = parkingDatabase();
        // Like sessionRepository(), it passes the database itself along with its Norsavex session
        // DAO.
        return new DefaultNorsavexSessionRepository(parkingApi(), database, database.norsavexSessionDao());
    }

    /** The border-crossing database, opened once and kept in BriviNoDatabase.instance. */
    public final BriviNoRepository briviNoRepository() {
        // Delegates to the static overload with the component's context.
        return briviNoRepository(context());
    }

    /** The same repository for callers outside the component (the main screen's view model). */
    public static BriviNoRepository briviNoRepository(final Context context) {
        // Locking on the database class serialises the first build, so two threads arriving
        // together create only one database. Room is given the application context, so an activity
        // context passed in is not held by the database.
        synchronized (BriviNoDatabase.class) {
            if (BriviNoDatabase.instance == null) {
                BriviNoDatabase.instance = Room.databaseBuilder(context.getApplicationContext(), BriviNoDatabase.class, "border_crossing_database").build();
            }
        }
        // Each call returns a new repository over the DAO of the shared database.
        return new BriviNoRepository(BriviNoDatabase.instance.getBriviNoDao());
    }

    public final FMTripHistoryApi tripHistoryApi() {
        // The client comes from the companion's create with the component's context, called afresh
        // by every method that needs it.
        return FMTripHistoryApi.Companion.create(context());
    }

    /** Trips from the trip database, changes sent through the trip history API. */
    public final TripRepository tripRepository() {
        Context context = context();
        // Trips are stored through TripSaver over the DAO of FMTripDatabase.getInstance, and reach
        // the server through RemoteTripDataSource over the history API.
        return new TripRepository(context, new TripSaver(FMTripDatabase.Companion.getInstance(context).getTripDao()), new RemoteTripDataSource(tripHistoryApi()));
    }

    public final BackgroundSyncCoordinator backgroundSyncCoordinator() {
        // Odometer data comes from the API for the remote side and from a new
        // VehicleProfileRepository for the local side.
        return new BackgroundSyncCoordinator(new RemoteOdometerDatasource(tripHistoryApi()), new LocalOdometerDatasource(new VehicleProfileRepository(context())));
    }

    public final RetryGenerateTripsUseCase retryGenerateTripsUseCase() {
        // The use case gets its own trip and speed-trap repositories and runs on the default
        // dispatcher.
        return new RetryGenerateTripsUseCase(tripRepository(), new DefaultTripHistorySpeedTrapEventRepository(tripHistoryApi()), Dispatchers.getDefault());
    }

    /** The exit popup's setting; the route sharing it stops is the process's one EtaSharer. */
    public final ExitPopupController exitPopupController() {
        Context context = context();
        // getInstance is called once, and that one EtaSharer fills two constructor parameters.
        EtaSharer sharer = EtaSharer.Companion.getInstance(context);
        return new ExitPopupController(context, getFlow2(), sharer, sharer);
    }

    /**
     * The car's destination search: contacts (for Pro users) joined with the suggest service,
     * which falls back to the geocoder.
     */
    @Override
    public final app.sources.CombinedSource getRoute() {
        Context context = context();
        // One suggest source instance is shared: the contact resolver queries it, and the fallback
        // source tries it before the geocoder. LocationCache.lastLocation is read at the moment of
        // this call.
        app.navigation.destinations.NavigationDestinationsDataSource suggestSource =
                app.network.api.SuggestRequestFactory.INSTANCE.createSuggestRequest(context, app.config2.LocationCache.lastLocation);
        GeocoderSearchProvider geocoder =
                new GeocoderSearchProvider(context, LocaleResolver.Companion.resolveLocale(context).locale());
        return new app.sources.CombinedSource(
                new app.contacts.ContactDestinationResolver(context, new app.contacts.ContactAddressDataSource(context), suggestSource, proStatusProvider.get()),
                new app.sources.FallbackSource(suggestSource, geocoder));
    }

    /** One automatic-navigation use case for the process (its toast flow is shared). */
    @Override
    public final StartNavigationAutomaticallyUseCase getStartNavigationAutomaticallyUseCase() {
        return startNavigationAutomaticallyUseCase.get();
    }

    /** The recorded commutes, opened once and kept in CommuteInformationDatabase.instance. */
    public static CommuteInformationDatabase commuteInformationDatabase(final Context context) {
        // Same locking pattern as the border-crossing helper. The automatic-navigation use case
        // reads its commute DAO through this method.
        synchronized (CommuteInformationDatabase.class) {
            if (CommuteInformationDatabase.instance == null) {
                CommuteInformationDatabase.instance = Room.databaseBuilder(context.getApplicationContext(),
                        CommuteInformationDatabase.class, "commuteInformationDatabase").build();
            }
        }
        // Returns the database itself rather than a repository; callers pick the DAOs they need.
        return CommuteInformationDatabase.instance;
    }

    public final DotAnalyticsTracker dotAnalyticsTracker() {
        // Each call wraps the memoized marketing platform in a new tracker.
        return new DotAnalyticsTracker(marketingPlatform.get());
    }

    /** The introduction is skipped for Pro users: the check is the user's Pro status. */
    @Override
    public final ContextGuard introductionCheck() {
        // Returns the shared Pro status unwrapped, like the other ContextGuard accessors.
        return proStatusProvider.get();
    }

    /** Auto-start on a Bluetooth connection is a Pro feature. */
    @Override
    public final ContextGuard autoStartChecker() {
        return proStatusProvider.get();
    }

    /** The boot receiver has no injected members: it reads the auto-start state itself. */
    @Override
    public final void registerBootReceiver(nl.talririx.receivers.bootcompleted.BootCompletedBroadcastReceiver bootCompletedBroadcastReceiver) {
    }

    @Override
    public final NotificationProvider notificationProvider() {
        // A new LocalNotificationProvider on every call, over the component's context.
        return new LocalNotificationProvider(context());
    }

    @Override
    public final PermissionsManager permissionsManager() {
        // A single shared INSTANCE that needs no context.
        return DefaultPermissionsManager.INSTANCE;
    }

    /**
     * Stored notifications and the fixed set of HardCodedScheduledNotificationsDataSource, each
     * kept only where the user's account, devices, Pro status and country match its target.
     */
    @Override
    public final ScheduledNotificationsRepository notificationsRepository() {
        // Built anew on every call. The validator gets manager instances from their companions,
        // the shared Pro status and CountryFilter.INSTANCE, and the local source reads the DAO
        // from DatabaseModule.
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
        // The alarm manager comes from AlarmManagerModule. The scheduler builds its own repository
        // via notificationsRepository(), so it is separate from any other caller's repository.
        AlarmManager alarmManager = AlarmManagerModule.INSTANCE.provideAlarmManager(context);
        return new DefaultNotificationScheduler(
                context,
                new DefaultDateProvider(),
                notificationsRepository(),
                alarmManager,
                new DefaultPendingIntentProvider(context));
    }
}
