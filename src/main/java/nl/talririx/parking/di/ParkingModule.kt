/*
 * Builds the parking feature's dependency graph by hand. API clients and the ParkingDatabase are
 * created from a Context, DAOs are read off a database instance, and repositories are assembled
 * from those clients and DAOs. No provider calls another, so the caller decides the order and any
 * sharing. It creates the database first and passes that same instance to every DAO provider and
 * to the transaction provider. It then feeds the resulting DAOs and API services into the
 * repository providers, and the running-session observable comes last because it needs a session
 * repository already built.
 */
package nl.talririx.parking.di

import android.content.Context
import nl.talririx.parking.data.api.ParkingAccountApi
import nl.talririx.parking.data.api.ParkingApiService
import nl.talririx.parking.data.database.ParkingDatabase
import nl.talririx.parking.data.database.ParkingTransactionProvider
import nl.talririx.parking.data.database.customer.dao.CustomerDao
import nl.talririx.parking.data.database.customer.dao.CustomerNotificationsDao
import nl.talririx.parking.data.database.customer.dao.PaymentMethodDetailsDao
import nl.talririx.parking.data.database.license_plate.dao.LicensePlateDao
import nl.talririx.parking.data.database.location.geohash.ZoneGeoHashDao
import nl.talririx.parking.data.database.location.location.LocationDao
import nl.talririx.parking.data.database.location.zone.ZoneDao
import nl.talririx.parking.data.database.session.dao.SessionDao
import nl.talririx.parking.data.database.session.dao.SessionDetailsDao
import nl.talririx.parking.data.database.session.dao.NorsavexSessionDao
import nl.talririx.parking.domain.bus.RunningParkingSessionObservable
import nl.talririx.parking.domain.repository.account.Parking4411AccountRepository
import nl.talririx.parking.domain.repository.account.ParkingAccountRepository
import nl.talririx.parking.domain.repository.customer.CustomerRepository
import nl.talririx.parking.domain.repository.customer.DefaultCustomerRepository
import nl.talririx.parking.domain.repository.license_plate.DefaultLicensePlateRepository
import nl.talririx.parking.domain.repository.license_plate.LicensePlateRepository
import nl.talririx.parking.domain.repository.location.DefaultLocationRepository
import nl.talririx.parking.domain.repository.location.LocationRepository
import nl.talririx.parking.domain.repository.session.DefaultSessionRepository
import nl.talririx.parking.domain.repository.session.SessionRepository

/**
 * Holds no fields, so each provider returns whatever its factory or constructor yields on that
 * call, and reusing one instance across providers is the caller's job.
 */
object ParkingModule {
    /**
     * Both API clients are built from the Context alone. The account API is separate from the
     * general ParkingApiService, and the account repository needs both.
     */
    fun provideParkingAccountApi(context: Context): ParkingAccountApi {
        return ParkingAccountApi.create(context)
    }

    fun provideParkingApi(context: Context): ParkingApiService {
        return ParkingApiService.create(context)
    }

    fun provideParkingDatabase(context: Context): ParkingDatabase {
        return ParkingDatabase.database(context)
    }

    /**
     * Wraps whichever database instance it is given and does not create one itself.
     */
    fun provideParkingTransactionProvider(database: ParkingDatabase): ParkingTransactionProvider {
        return ParkingTransactionProvider(database)
    }

    /**
     * Each DAO provider only delegates to the database passed in and creates no database of its
     * own.
     */
    fun provideParkingLocationDao(database: ParkingDatabase): LocationDao {
        return database.locationDao()
    }

    fun providePaymentMethodDetailsDao(database: ParkingDatabase): PaymentMethodDetailsDao {
        return database.paymentMethodDetailsDao()
    }

    fun provideParkingZoneDao(database: ParkingDatabase): ZoneDao {
        return database.zoneDao()
    }

    fun provideParkingZoneGeoHashDao(database: ParkingDatabase): ZoneGeoHashDao {
        return database.zoneGeoHashDao()
    }

    fun provideAccountRepository(
        api: ParkingApiService,
        accountApi: ParkingAccountApi
    ): ParkingAccountRepository {
        return Parking4411AccountRepository(api, accountApi)
    }

    /**
     * Combines the remote API with the zone, location and geohash DAOs, passed in that constructor
     * order.
     */
    fun provideLocationRepository(
        api: ParkingApiService,
        zoneDao: ZoneDao,
        locationDao: LocationDao,
        geoHashDao: ZoneGeoHashDao
    ): LocationRepository {
        return DefaultLocationRepository(api, zoneDao, locationDao, geoHashDao)
    }

    fun provideLicensePlateRepository(
        dao: LicensePlateDao,
        api: ParkingApiService
    ): LicensePlateRepository {
        return DefaultLicensePlateRepository(dao, api)
    }

    fun provideLicensePlateDao(database: ParkingDatabase): LicensePlateDao {
        return database.licensePlateDao()
    }

    fun provideSessionDetailsDao(database: ParkingDatabase): SessionDetailsDao {
        return database.sessionDetailsDao()
    }

    /**
     * Takes the SessionDao, the whole database and the details DAO, and hands all four, with the
     * API, to DefaultSessionRepository positionally.
     */
    fun provideSessionRepository(
        api: ParkingApiService,
        dao: SessionDao,
        db: ParkingDatabase,
        sessionDetailsDao: SessionDetailsDao
    ): SessionRepository {
        return DefaultSessionRepository(api, dao, db, sessionDetailsDao)
    }

    fun provideSessionDao(database: ParkingDatabase): SessionDao {
        return database.sessionDao()
    }

    fun provideCustomerDao(database: ParkingDatabase): CustomerDao {
        return database.customerDao()
    }

    fun provideCustomerNotificationsDao(database: ParkingDatabase): CustomerNotificationsDao {
        return database.customerNotificationsDao()
    }

    /**
     * Arguments go to DefaultCustomerRepository positionally in its own order, which puts
     * paymentMethodDetailsDao before notificationsDao, unlike this signature, so any change to
     * either list must keep the two matched.
     */
    fun provideCustomerRepository(
        context: Context,
        dao: CustomerDao,
        notificationsDao: CustomerNotificationsDao,
        paymentMethodDetailsDao: PaymentMethodDetailsDao,
        licensePlateDao: LicensePlateDao,
        sessionDao: SessionDao,
        api: ParkingApiService,
        transactionProvider: ParkingTransactionProvider
    ): CustomerRepository {
        return DefaultCustomerRepository(
            context,
            dao,
            paymentMethodDetailsDao,
            notificationsDao,
            licensePlateDao,
            sessionDao,
            api
        )
    }

    fun provideNorsavexSessionDao(database: ParkingDatabase): NorsavexSessionDao {
        return database.norsavexSessionDao()
    }

    /**
     * Declared internal and typed on DefaultSessionRepository rather than SessionRepository. The
     * SessionRepository returned by provideSessionRepository therefore cannot be passed here
     * without a cast, so callers must hold the concrete instance.
     */
    internal fun provideRunningSessionsObservable(sessionRepository: DefaultSessionRepository): RunningParkingSessionObservable {
        return RunningParkingSessionObservable(sessionRepository)
    }
}
