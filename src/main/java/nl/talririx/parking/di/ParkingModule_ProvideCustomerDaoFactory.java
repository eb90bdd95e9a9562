/*
 * Supplies a CustomerDao by resolving the ParkingDatabase from its provider and asking
 * ParkingModule.INSTANCE.provideCustomerDao for the DAO. create wraps the database provider, get
 * resolves it per call, and the static method works from a database that is already built.
 */
package nl.talririx.parking.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import nl.talririx.parking.data.database.ParkingDatabase;
import nl.talririx.parking.data.database.customer.dao.CustomerDao;

public final class ParkingModule_ProvideCustomerDaoFactory implements Provider<CustomerDao> {
  private final Provider<ParkingDatabase> databaseProvider;

  private ParkingModule_ProvideCustomerDaoFactory(Provider<ParkingDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CustomerDao get() {
    return provideCustomerDao(databaseProvider.get());
  }

  public static ParkingModule_ProvideCustomerDaoFactory create(
      Provider<ParkingDatabase> databaseProvider) {
    return new ParkingModule_ProvideCustomerDaoFactory(databaseProvider);
  }

  public static CustomerDao provideCustomerDao(ParkingDatabase database) {
    CustomerDao dao = ParkingModule.INSTANCE.provideCustomerDao(database);
    // Throws a NullPointerException if the module returns null, rather than passing null to code
    // that depends on the DAO.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
