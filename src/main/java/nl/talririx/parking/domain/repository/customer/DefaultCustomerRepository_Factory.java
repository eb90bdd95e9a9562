/*
 * Produces DefaultCustomerRepository objects for Dagger from seven providers. They supply an
 * Android Context, the ParkingApiService and five DAOs for customers, payment method details,
 * customer notifications, license plates and sessions. create captures the providers without
 * resolving any of them. get resolves all seven on each call and forwards them to newInstance,
 * which calls the constructor.
 */
package nl.talririx.parking.domain.repository.customer;

import android.content.Context;

import dagger.internal.Provider;

import nl.talririx.parking.data.api.ParkingApiService;
import nl.talririx.parking.data.database.customer.dao.CustomerDao;
import nl.talririx.parking.data.database.customer.dao.CustomerNotificationsDao;
import nl.talririx.parking.data.database.customer.dao.PaymentMethodDetailsDao;
import nl.talririx.parking.data.database.license_plate.dao.LicensePlateDao;
import nl.talririx.parking.data.database.session.dao.SessionDao;

public final class DefaultCustomerRepository_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<CustomerDao> daoProvider;

  private final Provider<PaymentMethodDetailsDao> paymentMethodDetailsDaoProvider;

  private final Provider<CustomerNotificationsDao> customerNotificationsDaoProvider;

  private final Provider<LicensePlateDao> licensePlateDaoProvider;

  private final Provider<SessionDao> sessionDaoProvider;

  private final Provider<ParkingApiService> apiProvider;

  /**
   * Private, so instances come only through create; the fields are final, so a factory's providers
   * stay fixed for its lifetime.
   */
  private DefaultCustomerRepository_Factory(Provider<Context> contextProvider,
      Provider<CustomerDao> daoProvider,
      Provider<PaymentMethodDetailsDao> paymentMethodDetailsDaoProvider,
      Provider<CustomerNotificationsDao> customerNotificationsDaoProvider,
      Provider<LicensePlateDao> licensePlateDaoProvider, Provider<SessionDao> sessionDaoProvider,
      Provider<ParkingApiService> apiProvider) {
    this.contextProvider = contextProvider;
    this.daoProvider = daoProvider;
    this.paymentMethodDetailsDaoProvider = paymentMethodDetailsDaoProvider;
    this.customerNotificationsDaoProvider = customerNotificationsDaoProvider;
    this.licensePlateDaoProvider = licensePlateDaoProvider;
    this.sessionDaoProvider = sessionDaoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public DefaultCustomerRepository get() {
    // Each provider is asked afresh on every call, in constructor order: context, customer DAO,
    // payment method details, notifications, license plates, sessions, API. All seven types are
    // distinct, so a misordered argument fails to compile.
    return newInstance(contextProvider.get(), daoProvider.get(), paymentMethodDetailsDaoProvider.get(), customerNotificationsDaoProvider.get(), licensePlateDaoProvider.get(), sessionDaoProvider.get(), apiProvider.get());
  }

  public static DefaultCustomerRepository_Factory create(Provider<Context> contextProvider,
      Provider<CustomerDao> daoProvider,
      Provider<PaymentMethodDetailsDao> paymentMethodDetailsDaoProvider,
      Provider<CustomerNotificationsDao> customerNotificationsDaoProvider,
      Provider<LicensePlateDao> licensePlateDaoProvider, Provider<SessionDao> sessionDaoProvider,
      Provider<ParkingApiService> apiProvider) {
    // Takes the same seven providers in the constructor's order. Adding a dependency means
    // extending the fields, the constructor, get, this method and newInstance together.
    return new DefaultCustomerRepository_Factory(contextProvider, daoProvider, paymentMethodDetailsDaoProvider, customerNotificationsDaoProvider, licensePlateDaoProvider, sessionDaoProvider, apiProvider);
  }

  public static DefaultCustomerRepository newInstance(Context context, CustomerDao dao,
      PaymentMethodDetailsDao paymentMethodDetailsDao,
      CustomerNotificationsDao customerNotificationsDao, LicensePlateDao licensePlateDao,
      SessionDao sessionDao, ParkingApiService api) {
    // Builds a repository straight from ready objects, with no providers involved. Nothing is
    // checked here; every argument, null included, goes unchanged to the DefaultCustomerRepository
    // constructor.
    return new DefaultCustomerRepository(context, dao, paymentMethodDetailsDao, customerNotificationsDao, licensePlateDao, sessionDao, api);
  }
}
