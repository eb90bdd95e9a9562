/*
 * Turns a ParkingDatabase provider into a CustomerNotificationsDao provider. On each get it
 * resolves the database and delegates to ParkingModule.INSTANCE.provideCustomerNotificationsDao.
 * The static method is a null-checked path for callers that already hold a database.
 */
package nl.talririx.parking.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import nl.talririx.parking.data.database.ParkingDatabase;
import nl.talririx.parking.data.database.customer.dao.CustomerNotificationsDao;

public final class ParkingModule_ProvideCustomerNotificationsDaoFactory implements Provider<CustomerNotificationsDao> {
  private final Provider<ParkingDatabase> databaseProvider;

  private ParkingModule_ProvideCustomerNotificationsDaoFactory(
      Provider<ParkingDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CustomerNotificationsDao get() {
    // The database provider is asked again on every call; this class keeps no reference to a DAO
    // it has already returned.
    return provideCustomerNotificationsDao(databaseProvider.get());
  }

  public static ParkingModule_ProvideCustomerNotificationsDaoFactory create(
      Provider<ParkingDatabase> databaseProvider) {
    return new ParkingModule_ProvideCustomerNotificationsDaoFactory(databaseProvider);
  }

  public static CustomerNotificationsDao provideCustomerNotificationsDao(
      ParkingDatabase database) {
    CustomerNotificationsDao dao = ParkingModule.INSTANCE.provideCustomerNotificationsDao(database);
    // A null DAO from the module causes a NullPointerException here instead of a later failure at
    // first use.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
