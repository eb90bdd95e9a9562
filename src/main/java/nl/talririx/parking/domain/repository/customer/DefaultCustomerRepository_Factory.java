package nl.talririx.parking.domain.repository.customer;

import android.content.Context;

import f9.d_2;

import nl.talririx.parking.data.api.ParkingApiService;
import nl.talririx.parking.data.database.customer.dao.CustomerDao;
import nl.talririx.parking.data.database.customer.dao.CustomerNotificationsDao;
import nl.talririx.parking.data.database.customer.dao.PaymentMethodDetailsDao;
import nl.talririx.parking.data.database.license_plate.dao.LicensePlateDao;
import nl.talririx.parking.data.database.session.dao.SessionDao;

/**
 * Holds one source per repository dependency; the constructor only stores them, so nothing is
 * resolved until get() is called.
 */
public final class DefaultCustomerRepository_Factory implements d_2 {
  private final d_2<Context> contextProvider;

  private final d_2<CustomerDao> daoProvider;

  private final d_2<PaymentMethodDetailsDao> paymentMethodDetailsDaoProvider;

  private final d_2<CustomerNotificationsDao> customerNotificationsDaoProvider;

  private final d_2<LicensePlateDao> licensePlateDaoProvider;

  private final d_2<SessionDao> sessionDaoProvider;

  private final d_2<ParkingApiService> apiProvider;

  private DefaultCustomerRepository_Factory(d_2<Context> contextProvider,
      d_2<CustomerDao> daoProvider,
      d_2<PaymentMethodDetailsDao> paymentMethodDetailsDaoProvider,
      d_2<CustomerNotificationsDao> customerNotificationsDaoProvider,
      d_2<LicensePlateDao> licensePlateDaoProvider, d_2<SessionDao> sessionDaoProvider,
      d_2<ParkingApiService> apiProvider) {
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
    // All seven dependencies are obtained left to right on every call, and a fresh repository is
    // built each time; if any lookup throws, no repository is created.
    return newInstance(contextProvider.get(), daoProvider.get(), paymentMethodDetailsDaoProvider.get(), customerNotificationsDaoProvider.get(), licensePlateDaoProvider.get(), sessionDaoProvider.get(), apiProvider.get());
  }

  /**
   * Pass the sources in the same order newInstance takes their values.
   */
  public static DefaultCustomerRepository_Factory create(d_2<Context> contextProvider,
      d_2<CustomerDao> daoProvider,
      d_2<PaymentMethodDetailsDao> paymentMethodDetailsDaoProvider,
      d_2<CustomerNotificationsDao> customerNotificationsDaoProvider,
      d_2<LicensePlateDao> licensePlateDaoProvider, d_2<SessionDao> sessionDaoProvider,
      d_2<ParkingApiService> apiProvider) {
    return new DefaultCustomerRepository_Factory(contextProvider, daoProvider, paymentMethodDetailsDaoProvider, customerNotificationsDaoProvider, licensePlateDaoProvider, sessionDaoProvider, apiProvider);
  }

  /**
   * Parameter order must follow the DefaultCustomerRepository constructor; all seven types differ,
   * so a swap fails to compile rather than miswiring.
   */
  public static DefaultCustomerRepository newInstance(Context context, CustomerDao dao,
      PaymentMethodDetailsDao paymentMethodDetailsDao,
      CustomerNotificationsDao customerNotificationsDao, LicensePlateDao licensePlateDao,
      SessionDao sessionDao, ParkingApiService api) {
    return new DefaultCustomerRepository(context, dao, paymentMethodDetailsDao, customerNotificationsDao, licensePlateDao, sessionDao, api);
  }
}
