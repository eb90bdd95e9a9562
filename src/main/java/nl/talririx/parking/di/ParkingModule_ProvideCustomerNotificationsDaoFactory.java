package nl.talririx.parking.di;

import f9.c_2;
import f9.d_2;

import nl.talririx.parking.data.database.ParkingDatabase;
import nl.talririx.parking.data.database.customer.dao.CustomerNotificationsDao;

/**
 * Supplies the CustomerNotificationsDao that ParkingModule derives from the database provider.
 * Only create() can build one.
 */
public final class ParkingModule_ProvideCustomerNotificationsDaoFactory implements d_2<CustomerNotificationsDao> {
  private final d_2<ParkingDatabase> databaseProvider;

  private ParkingModule_ProvideCustomerNotificationsDaoFactory(
      d_2<ParkingDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CustomerNotificationsDao get() {
    return provideCustomerNotificationsDao(databaseProvider.get());
  }

  public static ParkingModule_ProvideCustomerNotificationsDaoFactory create(
      d_2<ParkingDatabase> databaseProvider) {
    return new ParkingModule_ProvideCustomerNotificationsDaoFactory(databaseProvider);
  }

  public static CustomerNotificationsDao provideCustomerNotificationsDao(
      ParkingDatabase database) {
    CustomerNotificationsDao dao = ParkingModule.INSTANCE.provideCustomerNotificationsDao(database);
    c_2.a(dao);
    return dao;
  }
}
