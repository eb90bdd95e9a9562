/*
 * Produces a PaymentMethodDetailsDao from the ParkingDatabase through
 * ParkingModule.INSTANCE.providePaymentMethodDetailsDao. get resolves the stored database provider
 * per call, and the static method serves callers that already hold a database. The customer
 * repository factory is one consumer of the DAO.
 */
package nl.talririx.parking.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import nl.talririx.parking.data.database.ParkingDatabase;
import nl.talririx.parking.data.database.customer.dao.PaymentMethodDetailsDao;

public final class ParkingModule_ProvidePaymentMethodDetailsDaoFactory implements Provider<PaymentMethodDetailsDao> {
  private final Provider<ParkingDatabase> databaseProvider;

  private ParkingModule_ProvidePaymentMethodDetailsDaoFactory(
      Provider<ParkingDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PaymentMethodDetailsDao get() {
    // Each call resolves the database again, and no DAO reference is kept in this class.
    return providePaymentMethodDetailsDao(databaseProvider.get());
  }

  public static ParkingModule_ProvidePaymentMethodDetailsDaoFactory create(
      Provider<ParkingDatabase> databaseProvider) {
    return new ParkingModule_ProvidePaymentMethodDetailsDaoFactory(databaseProvider);
  }

  public static PaymentMethodDetailsDao providePaymentMethodDetailsDao(ParkingDatabase database) {
    PaymentMethodDetailsDao dao = ParkingModule.INSTANCE.providePaymentMethodDetailsDao(database);
    // Throws a NullPointerException if the module returns null, so callers never receive a null
    // DAO.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
