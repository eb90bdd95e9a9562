/*
 * AppComponent wires the app's object graph. It keeps some of the modules given to its constructor
 * and hands out the objects that the AppComponentBase overrides ask for. Long-lived bindings sit
 * in InstanceProvider fields tagged with a numeric id, and SwitchingProvider.get turns each id
 * into construction code that may call get() on other fields, so one request can walk a chain such
 * as featureProvider (0) to warningProvider (1) to incidentWarningProvider (2). Other methods,
 * mainly the parking, notification and trip-history ones, build a new object tree on every call
 * from the context, DAOs and API factories. Fields initialize top to bottom, and each field that a
 * SwitchingProvider branch reads is declared above the fields whose branch reads it.
 */
package di

import android.app.Application
import android.content.Context
import android.location.Location
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.room.Room
import app.account2.AccountManager
import account2.AccountRepository
import accountstate.AccountStateProvider
import appcontext.ContextModule
import applifecycle.AppLifecycleModule
import availability.DefaultFeatureAvailability
import commute.CommuteInformationManager
import commutelocal.LocalCommuteDataSource
import commutemapping.CommuteMapper
import commuterepo.CommuteInformationRepository
import components.ComponentModule
import app.config.AppConfigApi
import configuration.ConfigModule
import converter.JsonConverterFactory
import coroutines.Dispatcher
import coroutines.DispatcherPool
import coroutines.PendingResult
import counterimpl.DefaultCounterSource
import counters.CounterSource
import dispatchers.DispatchersModule
import entrypoints.EntryPointLookup
import environment.BuildEnvironment
import extensions.ContextExtensions
import features.FeatureAvailability
import features.FeatureProvider
import features.IncidentWarningProvider
import features.WarningProvider
import app.listeners.FeatureFlags
import app.geocoding.GeocoderSearchProvider
import historymodule.TripHistoryModule
import http.HttpClient
import immutable.ImmutableArraySet
import immutable.ImmutableCollectionBase
import initialization.InitializationEntryPoint
import app.interceptor.BodyBufferingInterceptor
import java.util.Locale
import keys.KeyManager
import launch.LaunchEntryPoint
import app.lba.targeting.LbaConfigImpl
import lifecycle.LifecycleModule
import listutils.CollectionUtils
import locale.LocaleSettings
import location.LastKnownLocation
import location.LocationProperties
import app.analytics.ServiceLocator
import app.log2.AppLog
import login.LoginResponseHandler
import marketing.MarketingPlatform
import marketingimpl.DefaultMarketingPlatform
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import network.NetworkConfig
import networking.NetworkModule
import nl.talririx.TalririxApplication
import nl.talririx.account.data.DefaultAccountRepository
import nl.talririx.account.data.ParseLoginResponseHandler
import nl.talririx.account.data.api.AccountAPI
import nl.talririx.account.data.db.AccountDatabase
import nl.talririx.account.data.db.dao.AccountDao
import nl.talririx.account.data.db.keys.SQLCipherKeyManager
import nl.talririx.features.navigate_automatically.data.database.CommuteInformationDatabase
import nl.talririx.features.talvera.receivers.TripActionNotificationReceiver
import nl.talririx.fmcore.service.lookahead.EventsAheadService
import nl.talririx.lba.config.LBAConfig
import nl.talririx.local_notifications.data.local.dao.ScheduledNotificationsDao
import nl.talririx.local_notifications.data.source.local.LocalScheduledNotificationsDataSource
import nl.talririx.local_notifications.di.AlarmManagerModule_ProvideAlarmManagerFactory
import nl.talririx.local_notifications.di.DatabaseModule_ProvideScheduledNotificationsDaoFactory
import nl.talririx.local_notifications.provider.DefaultDateProvider
import nl.talririx.local_notifications.provider.DefaultPendingIntentProvider
import nl.talririx.local_notifications.provider.NotificationProvider
import nl.talririx.local_notifications.repository.DefaultScheduledNotificationsRepository
import nl.talririx.local_notifications.repository.ScheduledNotificationsRepository
import nl.talririx.local_notifications.scheduler.DefaultNotificationScheduler
import nl.talririx.local_notifications.scheduler.NotificationScheduler
import nl.talririx.managers.ble.BleDeviceManager
import nl.talririx.managers.ble.BlePairedDevicesManager
import nl.talririx.parking.data.api.ParkingApiService
import nl.talririx.parking.data.database.ParkingDatabase
import nl.talririx.parking.di.ParkingModule_ProvideAccountRepositoryFactory
import nl.talririx.parking.di.ParkingModule_ProvideCustomerDaoFactory
import nl.talririx.parking.di.ParkingModule_ProvideCustomerNotificationsDaoFactory
import nl.talririx.parking.di.ParkingModule_ProvideCustomerRepositoryFactory
import nl.talririx.parking.di.ParkingModule_ProvideLicensePlateDaoFactory
import nl.talririx.parking.di.ParkingModule_ProvideLicensePlateRepositoryFactory
import nl.talririx.parking.di.ParkingModule_ProvideParkingAccountApiFactory
import nl.talririx.parking.di.ParkingModule_ProvideParkingApiFactory
import nl.talririx.parking.di.ParkingModule_ProvideParkingDatabaseFactory
import nl.talririx.parking.di.ParkingModule_ProvideParkingLocationDaoFactory
import nl.talririx.parking.di.ParkingModule_ProvideParkingTransactionProviderFactory
import nl.talririx.parking.di.ParkingModule_ProvideParkingZoneDaoFactory
import nl.talririx.parking.di.ParkingModule_ProvideParkingZoneGeoHashDaoFactory
import nl.talririx.parking.di.ParkingModule_ProvidePaymentMethodDetailsDaoFactory
import nl.talririx.parking.di.ParkingModule_ProvideSessionDaoFactory
import nl.talririx.parking.di.ParkingModule_ProvideSessionDetailsDaoFactory
import nl.talririx.parking.domain.repository.account.ParkingAccountRepository
import nl.talririx.parking.domain.repository.customer.CustomerRepository
import nl.talririx.parking.domain.repository.customer.DefaultCustomerRepository
import nl.talririx.parking.domain.repository.license_plate.DefaultLicensePlateRepository
import nl.talririx.parking.domain.repository.license_plate.LicensePlateRepository
import nl.talririx.parking.domain.repository.location.DefaultLocationRepository
import nl.talririx.parking.domain.repository.session.DefaultSessionRepository
import nl.talririx.receivers.bootcompleted.BootCompletedBroadcastReceiver
import nl.talririx.triphistory.data.api.FMTripHistoryApi
import nl.talririx.triphistory.data.db.FMTripDatabase
import nl.talririx.triphistory.domain.service.TripHistoryService
import app.notification3.LocalNotificationProvider
import app.odometer.LocalOdometerDatasource
import app.odometer.RemoteOdometerDatasource
import permissions.DefaultPermissionsManager
import permissions.PermissionsManager
import prefs.PreferenceDataStores
import prefs.PreferencesRepository
import pro.ProStatusProvider
import providers.CachingProviders
import providers.InstanceProvider
import providers.ProvidesChecks
import recent.RecentDestinationsSource
import recent.RecentDestinationsStore
import rest.RestClient
import rge.tech.usuarios.R
import scheduling.BackgroundDispatcher
import session.SessionStateStore
import sessionmodule.TripSessionModule
import app.settings2.PreferencesStore
import pelvario.PelvaRioProFeatureProvider
import pelvario.PelvaRioProStatusProvider
import socialflags.PelvaRioFeatureFlags
import app.sources.CombinedSource
import app.sources.FallbackSource
import app.triphistory.speedtrap.TripHistorySpeedTrapEventRepository
import startup.StartupEntryPoint
import startup.StartupModule
import storage.StorageModule
import suggestion.SuggestModule
import app.sync.BackgroundSyncCoordinator
import notification.scheduling.HardCodedScheduledNotificationsDataSource
import notification.scheduling.TargetPropertyValidator
import tripdata.TripDataStore
import tripdataimpl.DefaultTripDataStore
import app.trip.history.GenerateTripUseCase
import talvera.SpeedTrapEventRepository
import talvera.TalveRaRepository
import talvera.TripSessionDataSource
import triprepository.DefaultTripLoggingRepository
import triprepository.LocalTripDataSource
import app.torvivia.RemoteTripDataSource
import tripsession.LocalTripSessionDataSource
import warnings.DefaultIncidentWarningProvider
import warnings.DefaultWarningProvider
import warnings.WarningFeatureProvider
import app.whatsnew.WhatsNewInfoProvider

/**
 * Takes one instance per module; the ones needed later are stored in the fields below, where
 * SwitchingProvider branches and factory methods read them through component.
 */
class AppComponent(
    contextModule: ContextModule,
    configModule: ConfigModule,
    storageModule: StorageModule,
    networkModule: NetworkModule,
    tripHistoryModule: TripHistoryModule,
    lifecycleModule: LifecycleModule,
    dispatchersModule: DispatchersModule,
    suggestModule: SuggestModule,
    appLifecycleModule: AppLifecycleModule,
    startupModule: StartupModule,
    componentModule: ComponentModule,
    tripSessionModule: TripSessionModule
) : AppComponentBase() {

    /**
     * Alias for this, passed to RetainedComponentBuilder and ServiceComponentBuilder so child
     * components reach the same fields and factory methods.
     */
    val component: AppComponent = this
    /**
     * Every Context used in this class comes from this module; the commute database in id 11 goes
     * one step further and takes its application context.
     */
    val contextModule: ContextModule = contextModule
    val dispatchersModule: DispatchersModule = dispatchersModule
    val tripSessionModule: TripSessionModule = tripSessionModule
    val tripHistoryModule: TripHistoryModule = tripHistoryModule
    val storageModule: StorageModule = storageModule
    /**
     * Declared before warningProvider because the id 1 branch calls incidentWarningProvider.get();
     * keeping each dependency above its dependent means a branch never reads a field that is still
     * unassigned once construction has passed it.
     */
    val incidentWarningProvider: InstanceProvider<IncidentWarningProvider> = androidx.work.impl.model.v.a(this, 2)
    /**
     * Id 1 wraps the incident warning provider from id 2 in a DefaultWarningProvider.
     */
    val warningProvider: InstanceProvider<WarningProvider> = androidx.work.impl.model.v.a(this, 1)
    /**
     * Id 0 wraps the warning provider from id 1 in WarningFeatureProvider; features() returns it,
     * and injectTalririxApplication assigns it to the application.
     */
    val featureProvider: InstanceProvider<FeatureProvider> = androidx.work.impl.model.v.a(this, 0)

    init {
        // The app config binding is built here but not kept.
        CachingProviders.of(SwitchingProvider<AppConfigApi>(this, 3))
    }

    /**
     * Id 6 only creates a PelvaRioProStatusProvider; id 5 returns this field's value unchanged, so
     * proStatus() and everything built with proStatusProvider get the object this field supplies.
     */
    val pelvaRioProStatusProvider: InstanceProvider<PelvaRioProStatusProvider> =
        CachingProviders.of(SwitchingProvider(this, 6))
    val proStatusProvider: InstanceProvider<ProStatusProvider> = androidx.work.impl.model.v.a(this, 5)
    /**
     * Id 4 reads both proStatusProvider and featureProvider, which is why it is declared after
     * both of them.
     */
    val featureAvailabilityProvider: InstanceProvider<FeatureAvailability> = androidx.work.impl.model.v.a(this, 4)
    /**
     * Id 8 returns DispatcherPool.defaultDispatcher; the preferences repository (7) and the
     * SQLCipher key manager (23) take it from here.
     */
    val defaultDispatcherProvider: InstanceProvider<Dispatcher> = androidx.work.impl.model.v.a(this, 8)
    /**
     * Id 7 pairs the DataStore from PreferenceDataStores with the default dispatcher of id 8.
     */
    val preferencesRepositoryProvider: InstanceProvider<PreferencesRepository> = androidx.work.impl.model.v.a(this, 7)
    /**
     * Id 9 builds PelvaRioProFeatureProvider on a new PreferencesStore made by preferencesStore().
     */
    val pelvaRioProFeatureProvider: InstanceProvider<PelvaRioProFeatureProvider> = androidx.work.impl.model.v.a(this, 9)
    val counterSourceProvider: InstanceProvider<CounterSource> = androidx.work.impl.model.v.a(this, 10)
    /**
     * Id 11 opens or reuses the commute Room database and builds the CommuteInformationManager on
     * top of it; the locking is in that branch.
     */
    val commuteInformationManagerProvider: InstanceProvider<CommuteInformationManager> = androidx.work.impl.model.v.a(this, 11)
    /**
     * Id 12 needs the Application, derived from the context, plus a new PreferencesStore.
     */
    val marketingPlatformProvider: InstanceProvider<MarketingPlatform> = androidx.work.impl.model.v.a(this, 12)
    /**
     * Id 13 returns the LocalTripSessionDataSource singleton for the context; generateTripUseCase
     * and the local odometer source both read it.
     */
    val tripSessionDataSourceProvider: InstanceProvider<TripSessionDataSource> =
        CachingProviders.of(SwitchingProvider(this, 13))
    /**
     * Id 14 builds TripHistorySpeedTrapEventRepository on its own FMTripHistoryApi from
     * createTripHistoryApi.
     */
    val speedTrapEventRepositoryProvider: InstanceProvider<SpeedTrapEventRepository> =
        CachingProviders.of(SwitchingProvider(this, 14))
    /**
     * Id 15 hands out DefaultTripDataStore.INSTANCE after the not-null check.
     */
    val tripDataStoreProvider: InstanceProvider<TripDataStore> =
        CachingProviders.of(SwitchingProvider(this, 15))
    /**
     * Id 16 wraps the feature provider from id 0 in PelvaRioFeatureFlags.
     */
    val featureFlagsProvider: InstanceProvider<FeatureFlags> = androidx.work.impl.model.v.a(this, 16)
    /**
     * Id 17 returns the SessionStateStore singleton for the context.
     */
    val sessionStateStoreProvider: InstanceProvider<SessionStateStore> = androidx.work.impl.model.v.a(this, 17)
    /**
     * Ids 19 to 26 form the account chain that id 18 assembles, so the account repository field
     * comes last.
     */
    val accountApiProvider: InstanceProvider<AccountAPI> = androidx.work.impl.model.v.a(this, 19)
    /**
     * Id 23 creates SQLCipherKeyManager from a PreferencesStore and the default dispatcher; the
     * support factory of id 22 cannot be built without it.
     */
    val keyManagerProvider: InstanceProvider<KeyManager> = androidx.work.impl.model.v.a(this, 23)
    /**
     * Id 22 asks the key manager for supportFactory(), a PendingResult around the SQLCipher
     * open-helper factory.
     */
    val supportFactoryProvider: InstanceProvider<PendingResult<SupportOpenHelperFactory>> = androidx.work.impl.model.v.a(this, 22)
    /**
     * Id 21 opens AccountDatabase with the context and that pending factory, so getting the
     * database pulls the key chain 23 then 22.
     */
    val accountDatabaseProvider: InstanceProvider<AccountDatabase> = androidx.work.impl.model.v.a(this, 21)
    /**
     * Id 20 takes the DAO from the database of id 21.
     */
    val accountDaoProvider: InstanceProvider<AccountDao> = androidx.work.impl.model.v.a(this, 20)
    /**
     * Id 24 returns the AccountManager singleton for the context; the login response handler of id
     * 25 is built on it.
     */
    val accountManagerProvider: InstanceProvider<AccountManager> = androidx.work.impl.model.v.a(this, 24)
    val loginResponseHandlerProvider: InstanceProvider<LoginResponseHandler> = androidx.work.impl.model.v.a(this, 25)
    /**
     * Id 26 returns BackgroundDispatcher.INSTANCE, a different source from the pool dispatcher of
     * id 8.
     */
    val backgroundDispatcherProvider: InstanceProvider<Dispatcher> = androidx.work.impl.model.v.a(this, 26)
    /**
     * Id 18 builds DefaultAccountRepository from the API, DAO, account manager, login handler,
     * marketing platform and background dispatcher fields above.
     */
    val accountRepositoryProvider: InstanceProvider<AccountRepository> = androidx.work.impl.model.v.a(this, 18)

    override fun featureAvailability(): FeatureAvailability = featureAvailabilityProvider.get()

    /**
     * Builds a new PreferencesStore on each call around the DataStore for the context; ids 9, 12,
     * 18 and 23 each call it, so they do not share one PreferencesStore wrapper.
     */
    override fun preferencesStore(): PreferencesStore {
        val store: DataStore<Preferences> = PreferenceDataStores.get(contextModule.context)
        ProvidesChecks.checkNotNull(store)
        return PreferencesStore(store)
    }

    /**
     * A new builder per call, each bound to this same component.
     */
    override fun retainedComponentBuilder(): RetainedComponentBuilder {
        return RetainedComponentBuilder(component)
    }

    /**
     * database() runs once per DAO argument, five times here, and each DAO comes from whatever
     * provideParkingDatabase returns on that call; the API service is also created afresh.
     */
    override fun customerRepository(): DefaultCustomerRepository {
        return DefaultCustomerRepository(
            contextModule.context,
            ParkingModule_ProvideCustomerDaoFactory.provideCustomerDao(database()),
            ParkingModule_ProvidePaymentMethodDetailsDaoFactory.providePaymentMethodDetailsDao(database()),
            ParkingModule_ProvideCustomerNotificationsDaoFactory.provideCustomerNotificationsDao(database()),
            ParkingModule_ProvideLicensePlateDaoFactory.provideLicensePlateDao(database()),
            ParkingModule_ProvideSessionDaoFactory.provideSessionDao(database()),
            createParkingApiService()
        )
    }

    override fun proStatus(): ProStatusProvider = proStatusProvider.get()

    /**
     * No field keeps the parking database, so every DAO lookup in this class goes back through
     * this call.
     */
    override fun database(): ParkingDatabase =
        ParkingModule_ProvideParkingDatabaseFactory.provideParkingDatabase(contextModule.context)

    override fun marketingPlatform(): MarketingPlatform = marketingPlatformProvider.get()

    /**
     * Nothing is assigned to the receiver; the call only fetches the PelvaRio pro feature provider
     * from id 9 and discards it.
     */
    override fun injectBootCompletedBroadcastReceiver(receiver: BootCompletedBroadcastReceiver) {
        pelvaRioProFeatures()
    }

    /**
     * Always answers ImmutableArraySet.EMPTY, whatever the collection characteristics hold.
     */
    override fun defaultFlags(): ImmutableArraySet {
        val characteristics = ImmutableCollectionBase.characteristics
        return ImmutableArraySet.EMPTY
    }

    /**
     * Trip data store, session source and speed-trap repository come from the shared provider
     * fields, while the trip logging repository is rebuilt by createTalveRaRepository on each
     * call.
     */
    override fun generateTripUseCase(): GenerateTripUseCase {
        return GenerateTripUseCase(
            contextModule.context,
            createTalveRaRepository(),
            tripSessionDataSourceProvider.get(),
            tripDataStoreProvider.get(),
            speedTrapEventRepositoryProvider.get()
        )
    }

    override fun pelvaRioProFeatures(): PelvaRioProFeatureProvider = pelvaRioProFeatureProvider.get()

    /**
     * The feature provider is assigned before any entry point runs, so code they start can already
     * read application.featureProvider; the entry points then run in a fixed order: start,
     * initialize, launch.
     */
    override fun injectTalririxApplication(application: TalririxApplication) {
        application.featureProvider = featureProvider.get()
        EntryPointLookup.get(application, StartupEntryPoint::class.java).start()
        EntryPointLookup.get(application, InitializationEntryPoint::class.java).initialize()
        EntryPointLookup.get(application, LaunchEntryPoint::class.java).launch()
    }

    override fun commuteInformationManager(): CommuteInformationManager = commuteInformationManagerProvider.get()

    override fun features(): FeatureProvider = featureProvider.get()

    /**
     * Recent destinations and the fallback search share one suggest source, built once per call.
     */
    override fun searchSources(): CombinedSource {
        val context: Context = contextModule.context
        val permissionsManager = DefaultPermissionsManager.INSTANCE
        val proStatus = proStatusProvider.get()
        // When no single last location is set, the first entry of
        // LastKnownLocation.lastLocations() seeds the suggest source instead.
        val lastLocation: Location? = LastKnownLocation.lastLocation
        val suggestSource = SuggestModule.provideSuggestSource(
            context,
            lastLocation ?: CollectionUtils.first(LastKnownLocation.lastLocations())
        )
        ServiceLocator.languageSettings()
        // The geocoder searches in the locale from the context's LocaleSettings.
        val locale: Locale = LocaleSettings.from(context).locale()
        val geocoderSearchProvider = GeocoderSearchProvider(context, locale)
        // FallbackSource receives the suggest source first and the geocoder second.
        val fallbackSource = FallbackSource(suggestSource, geocoderSearchProvider)
        val recentDestinationsStore = RecentDestinationsStore(context)
        val recentDestinationsSource = RecentDestinationsSource(context, recentDestinationsStore, suggestSource, proStatus)
        // Recent destinations are passed ahead of the fallback source.
        return CombinedSource(recentDestinationsSource, fallbackSource)
    }

    /**
     * LbaConfigImpl gets the BLE paired-devices manager singleton and the marketing platform from
     * id 12.
     */
    override fun lbaConfig(): LBAConfig {
        val context: Context = contextModule.context
        val pairedDevicesManager: BlePairedDevicesManager = BleDeviceManager.Companion.getInstance(context)
        ProvidesChecks.checkNotNull(pairedDevicesManager)
        val marketingPlatform = marketingPlatformProvider.get()
        return LbaConfigImpl(context, pairedDevicesManager, marketingPlatform)
    }

    /**
     * Builds directly what createLicensePlateRepository gets through the module factory: a new DAO
     * and a new API service per call.
     */
    override fun licensePlateRepository(): DefaultLicensePlateRepository {
        return DefaultLicensePlateRepository(
            ParkingModule_ProvideLicensePlateDaoFactory.provideLicensePlateDao(database()),
            createParkingApiService()
        )
    }

    /**
     * Three DAOs, each from its own database() call, plus a new parking API service.
     */
    override fun locationRepository(): DefaultLocationRepository {
        return DefaultLocationRepository(
            createParkingApiService(),
            ParkingModule_ProvideParkingZoneDaoFactory.provideParkingZoneDao(database()),
            ParkingModule_ProvideParkingLocationDaoFactory.provideParkingLocationDao(database()),
            ParkingModule_ProvideParkingZoneGeoHashDaoFactory.provideParkingZoneGeoHashDao(database())
        )
    }

    override fun counterSource(): CounterSource = counterSourceProvider.get()

    /**
     * The receiver gets a new trip logging repository on each injection.
     */
    override fun injectTripActionNotificationReceiver(receiver: TripActionNotificationReceiver) {
        receiver.talveRaRepository = createTalveRaRepository()
    }

    override fun notificationProvider(): NotificationProvider {
        return LocalNotificationProvider(contextModule.context)
    }

    /**
     * Each call builds a new scheduler with its own notifications repository, separate from the
     * one notificationsRepository() returns.
     */
    override fun notificationScheduler(): NotificationScheduler {
        return createDefaultNotificationScheduler()
    }

    override fun notificationsRepository(): ScheduledNotificationsRepository {
        return createScheduledNotificationsRepository()
    }

    override fun whatsNewInfoProvider(): WhatsNewInfoProvider {
        return WhatsNewInfoProvider(contextModule.context)
    }

    override fun serviceComponentBuilder(): ServiceComponentBuilder {
        return ServiceComponentBuilder(component)
    }

    /**
     * Hands out the DefaultPermissionsManager singleton rather than a new instance.
     */
    override fun permissionsManager(): PermissionsManager {
        return DefaultPermissionsManager.INSTANCE
    }

    /**
     * Reads DispatcherPool.defaultDispatcher directly instead of going through
     * defaultDispatcherProvider; id 8 reads the same pool value.
     */
    override fun provideEventsAheadService(): EventsAheadService {
        val companion = EventsAheadService.Companion
        val context: Context = contextModule.context
        val dispatcher = DispatcherPool.defaultDispatcher
        ProvidesChecks.checkNotNull(dispatcher)
        return EventsAheadService(context, dispatcher)
    }

    /**
     * Unlike customerRepository(), this goes through the ParkingModule factory and adds a
     * transaction provider built from the parking database.
     */
    fun createCustomerRepository(): CustomerRepository {
        val dao = ParkingModule_ProvideCustomerDaoFactory.provideCustomerDao(database())
        val notificationsDao = ParkingModule_ProvideCustomerNotificationsDaoFactory.provideCustomerNotificationsDao(database())
        val paymentMethodDetailsDao = ParkingModule_ProvidePaymentMethodDetailsDaoFactory.providePaymentMethodDetailsDao(database())
        val licensePlateDao = ParkingModule_ProvideLicensePlateDaoFactory.provideLicensePlateDao(database())
        val sessionDao = ParkingModule_ProvideSessionDaoFactory.provideSessionDao(database())
        val parkingApiService: ParkingApiService = createParkingApiService()
        val transactionProvider = ParkingModule_ProvideParkingTransactionProviderFactory.provideParkingTransactionProvider(database())
        // Argument order follows the factory's parameters: notifications DAO before payment-method
        // DAO, the reverse of the order in customerRepository().
        return ParkingModule_ProvideCustomerRepositoryFactory.provideCustomerRepository(
            contextModule.context,
            dao,
            notificationsDao,
            paymentMethodDetailsDao,
            licensePlateDao,
            sessionDao,
            parkingApiService,
            transactionProvider
        )
    }

    /**
     * The scheduler gets its own new scheduled-notifications repository, the AlarmManager from the
     * module factory, a DefaultDateProvider and a pending-intent provider bound to the same
     * context.
     */
    fun createDefaultNotificationScheduler(): DefaultNotificationScheduler {
        val context: Context = contextModule.context
        val dateProvider = DefaultDateProvider()
        val notificationsRepository = createScheduledNotificationsRepository()
        val alarmManager = AlarmManagerModule_ProvideAlarmManagerFactory.provideAlarmManager(context)
        return DefaultNotificationScheduler(
            context,
            dateProvider,
            notificationsRepository,
            alarmManager,
            DefaultPendingIntentProvider(context)
        )
    }

    /**
     * Pairs a local odometer source over the trip session data source of id 13 with a remote one
     * over a new FMTripHistoryApi.
     */
    fun createTripHistoryUseCase(): BackgroundSyncCoordinator {
        return BackgroundSyncCoordinator(
            LocalOdometerDatasource(tripSessionDataSourceProvider.get()),
            RemoteOdometerDatasource(createTripHistoryApi())
        )
    }

    /**
     * DefaultSessionRepository receives the parking database itself next to its session and
     * session-details DAOs; each of the three comes from its own database() call.
     */
    override fun sessionRepository(): DefaultSessionRepository {
        val parkingApiService: ParkingApiService = createParkingApiService()
        val sessionDao = ParkingModule_ProvideSessionDaoFactory.provideSessionDao(database())
        val db: ParkingDatabase = database()
        val sessionDetailsDao = ParkingModule_ProvideSessionDetailsDaoFactory.provideSessionDetailsDao(database())
        return DefaultSessionRepository(parkingApiService, sessionDao, db, sessionDetailsDao)
    }

    /**
     * Entries come from a Room DAO and from a hard-coded data source, and the
     * TargetPropertyValidator is handed account state, BLE devices, pro status and location
     * properties for its checks.
     */
    fun createScheduledNotificationsRepository(): DefaultScheduledNotificationsRepository {
        val module = contextModule
        val context: Context = module.context
        val dao: ScheduledNotificationsDao = DatabaseModule_ProvideScheduledNotificationsDaoFactory.provideScheduledNotificationsDao(context)
        val localDataSource = LocalScheduledNotificationsDataSource(dao)
        val remoteDataSource = HardCodedScheduledNotificationsDataSource()
        // The AccountManager singleton serves as the AccountStateProvider here; id 24 uses the
        // same getInstance call.
        val accountState: AccountStateProvider = AccountManager.Companion.getInstance(context)
        ProvidesChecks.checkNotNull(accountState)
        val deviceContext: Context = module.context
        val deviceManager: BleDeviceManager = BleDeviceManager.Companion.getInstance(deviceContext)
        ProvidesChecks.checkNotNull(deviceManager)
        // Pro status comes from proStatusProvider, which id 5 backs with the object of id 6.
        val proStatus = proStatusProvider.get()
        val locationProperties = LocationProperties.INSTANCE
        ProvidesChecks.checkNotNull(locationProperties)
        val targetPropertyValidator = TargetPropertyValidator(
            context,
            accountState,
            deviceManager,
            proStatus,
            locationProperties
        )
        val dispatcher = DispatcherPool.defaultDispatcher
        ProvidesChecks.checkNotNull(dispatcher)
        return DefaultScheduledNotificationsRepository(
            localDataSource,
            remoteDataSource,
            targetPropertyValidator,
            dispatcher
        )
    }

    override fun talveRaRepository(): TalveRaRepository {
        return createTalveRaRepository()
    }

    /**
     * createTripHistoryUseCase and createTalveRaRepository each call createTripHistoryApi, so the
     * background sync and the trip repository are built on separate FMTripHistoryApi.create
     * results.
     */
    override fun talveRaService(): TripHistoryService {
        val context: Context = contextModule.context
        val backgroundSync = createTripHistoryUseCase()
        val speedTrapEventRepository = speedTrapEventRepositoryProvider.get()
        val tripRepository = createTalveRaRepository()
        val dispatcher = DispatcherPool.defaultDispatcher
        ProvidesChecks.checkNotNull(dispatcher)
        val appLog = AppLog.INSTANCE
        return TripHistoryService(context, backgroundSync, speedTrapEventRepository, tripRepository, appLog, dispatcher)
    }

    /**
     * The local side reads trips through the tripDao of the FMTripDatabase singleton; the remote
     * side wraps a new trip history API.
     */
    fun createTalveRaRepository(): DefaultTripLoggingRepository {
        val context: Context = contextModule.context
        val databaseCompanion = FMTripDatabase.Companion
        val tripDao = databaseCompanion.getInstance(context).tripDao()
        ProvidesChecks.checkNotNull(tripDao)
        val localDataSource = LocalTripDataSource(tripDao)
        val api: FMTripHistoryApi = createTripHistoryApi()
        val remoteDataSource = RemoteTripDataSource(api)
        return DefaultTripLoggingRepository(context, localDataSource, remoteDataSource)
    }

    /**
     * FMTripHistoryApi.Companion.create runs on every call; id 14, the trip repository and the
     * sync coordinator all come through here.
     */
    fun createTripHistoryApi(): FMTripHistoryApi {
        val context: Context = contextModule.context
        val api: FMTripHistoryApi = FMTripHistoryApi.Companion.create(context)
        ProvidesChecks.checkNotNull(api)
        return api
    }

    fun createLicensePlateRepository(): LicensePlateRepository {
        return ParkingModule_ProvideLicensePlateRepositoryFactory.provideLicensePlateRepository(
            ParkingModule_ProvideLicensePlateDaoFactory.provideLicensePlateDao(database()),
            createParkingApiService()
        )
    }

    /**
     * Same suggest-plus-geocoder chain that searchSources builds, returned without the recent
     * destinations layer.
     */
    fun createFallbackSource(): FallbackSource {
        val context: Context = contextModule.context
        val lastLocation: Location? = LastKnownLocation.lastLocation
        val suggestSource = SuggestModule.provideSuggestSource(
            context,
            lastLocation ?: CollectionUtils.first(LastKnownLocation.lastLocations())
        )
        ServiceLocator.languageSettings()
        val locale: Locale = LocaleSettings.from(context).locale()
        val geocoderSearchProvider = GeocoderSearchProvider(context, locale)
        return FallbackSource(suggestSource, geocoderSearchProvider)
    }

    /**
     * Joins the parking API service with the separate parking account API, both built for the same
     * context.
     */
    fun createParkingAccountRepository(): ParkingAccountRepository {
        return ParkingModule_ProvideAccountRepositoryFactory.provideAccountRepository(
            createParkingApiService(),
            ParkingModule_ProvideParkingAccountApiFactory.provideParkingAccountApi(contextModule.context)
        )
    }

    /**
     * Each parking repository built in this class calls this, getting whatever provideParkingApi
     * returns for the context.
     */
    fun createParkingApiService(): ParkingApiService {
        return ParkingModule_ProvideParkingApiFactory.provideParkingApi(contextModule.context)
    }

    // Creates the binding selected by id on each call.
    class SwitchingProvider<T>(
        val component: AppComponent,
        val id: Int
    ) : InstanceProvider<T> {

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Branches build only from component fields, component methods and singletons; ids map
            // one to one onto the fields above, for example 18 to accountRepositoryProvider.
            return when (id) {
                0 -> {
                    val warningProvider = component.warningProvider.get()
                    WarningFeatureProvider(warningProvider) as T
                }
                1 -> {
                    val incidentWarningProvider = component.incidentWarningProvider.get()
                    DefaultWarningProvider(incidentWarningProvider) as T
                }
                2 -> DefaultIncidentWarningProvider() as T
                // Builds a REST client for AppConfigApi with a JSON converter, an HTTP client from
                // NetworkConfig.DEFAULT carrying a body-buffering interceptor, and a base URL
                // chosen by build environment.
                3 -> {
                    val context: Context = component.contextModule.context
                    val builder = RestClient.Builder()
                    val converterFactory = JsonConverterFactory.create()
                    builder.converterFactories.add(converterFactory)
                    val clientBuilder = HttpClientBuilders.create(NetworkConfig.DEFAULT)
                    clientBuilder.addInterceptor(BodyBufferingInterceptor())
                    builder.callFactory = HttpClient(clientBuilder)
                    ServiceLocator.initialize()
                    val url: String
                    // Development builds read the config URL from R.string.url_config_dev, all
                    // other builds from R.string.url_config.
                    if (BuildEnvironment.isDevelopment(context)) {
                        url = context.getString(R.string.url_config_dev)
                    } else {
                        url = context.getString(R.string.url_config)
                    }
                    builder.baseUrl(url)
                    val api = builder.build().create(AppConfigApi::class.java)
                    api as T
                }
                4 -> {
                    val outer = component
                    val context: Context = outer.contextModule.context
                    val proStatus = outer.proStatusProvider.get()
                    val featureProvider = component.featureProvider.get()
                    DefaultFeatureAvailability(context, proStatus, featureProvider) as T
                }
                // Returns the object from pelvaRioProStatusProvider unchanged, so the
                // ProStatusProvider binding leads to id 6.
                5 -> {
                    val statusProvider = component.pelvaRioProStatusProvider.get()
                    statusProvider as T
                }
                6 -> PelvaRioProStatusProvider() as T
                7 -> {
                    val outer = component
                    val context: Context = outer.contextModule.context
                    val dispatcher = outer.defaultDispatcherProvider.get()
                    val store: DataStore<Preferences> = PreferenceDataStores.get(context)
                    PreferencesRepository(store, dispatcher) as T
                }
                // Hands out the shared pool dispatcher only after ProvidesChecks.checkNotNull has
                // seen it.
                8 -> {
                    val module = component.dispatchersModule
                    val dispatcher = DispatcherPool.defaultDispatcher
                    ProvidesChecks.checkNotNull(dispatcher)
                    dispatcher as T
                }
                9 -> {
                    val store = component.preferencesStore()
                    PelvaRioProFeatureProvider(store) as T
                }
                10 -> DefaultCounterSource(0) as T
                // Opens the commute database, then layers DAO, local data source, geocoder and
                // mapper into a repository for CommuteInformationManager.
                11 -> {
                    val outer = component
                    val context: Context = outer.contextModule.context
                    val companion = CommuteInformationDatabase.Companion
                    // Double-checked initialization: read without the lock first, then re-read
                    // inside synchronized(companion) so two threads that both saw null build only
                    // one database.
                    var database = CommuteInformationDatabase.instance
                    if (database == null) {
                        synchronized(companion) {
                            database = CommuteInformationDatabase.instance
                            if (database == null) {
                                // The application context keeps the database from holding whatever
                                // context contextModule carries.
                                val applicationContext = context.applicationContext
                                // Room uses this name as the database file name, so changing it
                                // opens a new, empty file instead of the existing data.
                                database = Room.databaseBuilder(
                                    applicationContext,
                                    CommuteInformationDatabase::class.java,
                                    "commuteInformationDatabase"
                                ).build()
                                // Stored on the class before leaving the lock so later calls take
                                // the fast path.
                                CommuteInformationDatabase.instance = database
                            }
                        }
                    }
                    // Non-null here: either the first read found an instance or the locked block
                    // assigned one.
                    val dao = database!!.commuteInformationDao()
                    ProvidesChecks.checkNotNull(dao)
                    val localDataSource = LocalCommuteDataSource(dao)
                    // The geocoder handed to the commute repository uses the locale from
                    // LocaleSettings, the same setup as in searchSources.
                    val searchContext: Context = outer.contextModule.context
                    ServiceLocator.languageSettings()
                    val locale: Locale = LocaleSettings.from(searchContext).locale()
                    val geocoderSearchProvider = GeocoderSearchProvider(searchContext, locale)
                    val mapper = CommuteMapper()
                    val repository = CommuteInformationRepository(context, localDataSource, geocoderSearchProvider, mapper)
                    CommuteInformationManager(context, repository) as T
                }
                12 -> {
                    val application: Application = ContextExtensions.application(component.contextModule.context)
                    val store = component.preferencesStore()
                    DefaultMarketingPlatform(application, store) as T
                }
                13 -> {
                    val outer = component
                    val module = outer.tripSessionModule
                    val context: Context = outer.contextModule.context
                    val instance = LocalTripSessionDataSource.Companion.getInstance(context)
                    ProvidesChecks.checkNotNull(instance)
                    instance as T
                }
                14 -> {
                    val api = component.createTripHistoryApi()
                    val module = component.tripHistoryModule
                    TripHistorySpeedTrapEventRepository(api) as T
                }
                15 -> {
                    val tripDataStore = DefaultTripDataStore.INSTANCE
                    ProvidesChecks.checkNotNull(tripDataStore)
                    tripDataStore as T
                }
                16 -> {
                    val featureProvider = component.featureProvider.get()
                    PelvaRioFeatureFlags(featureProvider) as T
                }
                17 -> {
                    val context: Context = component.contextModule.context
                    val instance = SessionStateStore.Companion.getInstance(context)
                    ProvidesChecks.checkNotNull(instance)
                    instance as T
                }
                // The repository gets eight dependencies; the dispatcher is the background one
                // from id 26, not the default one from id 8.
                18 -> {
                    val api = component.accountApiProvider.get()
                    val dao = component.accountDaoProvider.get()
                    val store = component.preferencesStore()
                    val accountManager = component.accountManagerProvider.get()
                    val loginResponseHandler = component.loginResponseHandlerProvider.get()
                    val marketingPlatform = component.marketingPlatformProvider.get()
                    val outer = component
                    val context: Context = outer.contextModule.context
                    val dispatcher = outer.backgroundDispatcherProvider.get()
                    DefaultAccountRepository(
                        api,
                        dao,
                        store,
                        accountManager,
                        loginResponseHandler,
                        marketingPlatform,
                        context,
                        dispatcher
                    ) as T
                }
                19 -> {
                    val context: Context = component.contextModule.context
                    val api = AccountAPI.Companion.create(context)
                    ProvidesChecks.checkNotNull(api)
                    api as T
                }
                20 -> {
                    val database = component.accountDatabaseProvider.get()
                    val dao = database.accountDao()
                    ProvidesChecks.checkNotNull(dao)
                    dao as T
                }
                // The database needs the pending support factory from id 22, which needs the key
                // manager from id 23, so opening it pulls the whole key chain.
                21 -> {
                    val outer = component
                    val context: Context = outer.contextModule.context
                    val supportFactory = outer.supportFactoryProvider.get()
                    val database = AccountDatabase.Companion.instance(context, supportFactory)
                    ProvidesChecks.checkNotNull(database)
                    database as T
                }
                22 -> {
                    val keyManager = component.keyManagerProvider.get()
                    val supportFactory = keyManager.supportFactory()
                    ProvidesChecks.checkNotNull(supportFactory)
                    supportFactory as T
                }
                23 -> {
                    val store = component.preferencesStore()
                    val dispatcher = component.defaultDispatcherProvider.get()
                    SQLCipherKeyManager(store, dispatcher) as T
                }
                24 -> {
                    val context: Context = component.contextModule.context
                    val instance = AccountManager.Companion.getInstance(context)
                    ProvidesChecks.checkNotNull(instance)
                    instance as T
                }
                25 -> {
                    val accountManager = component.accountManagerProvider.get()
                    ParseLoginResponseHandler(accountManager) as T
                }
                // Hands out BackgroundDispatcher.INSTANCE after the not-null check.
                26 -> {
                    val module = component.dispatchersModule
                    val defaultDispatcher = DispatcherPool.defaultDispatcher
                    val dispatcher = BackgroundDispatcher.INSTANCE
                    ProvidesChecks.checkNotNull(dispatcher)
                    dispatcher as T
                }
                else -> {
                    // Any id outside 0 to 26 lands here: get() throws AssertionError carrying the
                    // id, so a wrong id fails only when its provider is first asked for a value.
                    val id = this.id
                    throw AssertionError(id)
                }
            }
        }
    }
}
