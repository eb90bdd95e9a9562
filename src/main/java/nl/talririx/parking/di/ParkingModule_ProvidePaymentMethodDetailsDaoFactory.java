package nl.talririx.parking.di;

import f9.c_2;
import f9.d_2;

import nl.talririx.parking.data.database.ParkingDatabase;
import nl.talririx.parking.data.database.customer.dao.PaymentMethodDetailsDao;

/**
 * Supplies the PaymentMethodDetailsDao that ParkingModule derives from the database provider. The
 * constructor is private.
 */
public final class ParkingModule_ProvidePaymentMethodDetailsDaoFactory implements d_2<PaymentMethodDetailsDao> {
  private final d_2<ParkingDatabase> databaseProvider;

  private ParkingModule_ProvidePaymentMethodDetailsDaoFactory(
      d_2<ParkingDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PaymentMethodDetailsDao get() {
    return providePaymentMethodDetailsDao(databaseProvider.get());
  }

  public static ParkingModule_ProvidePaymentMethodDetailsDaoFactory create(
      d_2<ParkingDatabase> databaseProvider) {
    return new ParkingModule_ProvidePaymentMethodDetailsDaoFactory(databaseProvider);
  }

  /**
   * Static entry point for callers that already hold a database.
   */
  public static PaymentMethodDetailsDao providePaymentMethodDetailsDao(ParkingDatabase database) {
    PaymentMethodDetailsDao dao = ParkingModule.INSTANCE.providePaymentMethodDetailsDao(database);
    c_2.a(dao);
    return dao;
  }
}
