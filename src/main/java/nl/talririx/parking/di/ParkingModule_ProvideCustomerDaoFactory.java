package nl.talririx.parking.di;

import f9.c_2;
import f9.d_2;

import nl.talririx.parking.data.database.ParkingDatabase;
import nl.talririx.parking.data.database.customer.dao.CustomerDao;

/**
 * Supplies the CustomerDao that ParkingModule derives from the ParkingDatabase provider.
 */
public final class ParkingModule_ProvideCustomerDaoFactory implements d_2<CustomerDao> {
  private final d_2<ParkingDatabase> databaseProvider;

  private ParkingModule_ProvideCustomerDaoFactory(d_2<ParkingDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CustomerDao get() {
    return provideCustomerDao(databaseProvider.get());
  }

  public static ParkingModule_ProvideCustomerDaoFactory create(
      d_2<ParkingDatabase> databaseProvider) {
    return new ParkingModule_ProvideCustomerDaoFactory(databaseProvider);
  }

  /**
   * Callable directly with a database in hand, skipping the provider.
   */
  public static CustomerDao provideCustomerDao(ParkingDatabase database) {
    CustomerDao dao = ParkingModule.INSTANCE.provideCustomerDao(database);
    c_2.a(dao);
    return dao;
  }
}
