/*
 * Assembles a CustomerRepository from eight dependencies: an Android Context, five DAOs (customer,
 * notifications, payment method details, license plate, session), the ParkingApiService and a
 * ParkingTransactionProvider. create stores one provider per dependency, and nothing is resolved
 * until get runs. get resolves all eight and hands them to the static provideCustomerRepository,
 * which forwards to ParkingModule.INSTANCE and rejects a null result.
 */
package nl.talririx.parking.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import nl.talririx.parking.data.api.ParkingApiService;
import nl.talririx.parking.data.database.ParkingTransactionProvider;
import nl.talririx.parking.data.database.customer.dao.CustomerDao;
import nl.talririx.parking.data.database.customer.dao.CustomerNotificationsDao;
import nl.talririx.parking.data.database.customer.dao.PaymentMethodDetailsDao;
import nl.talririx.parking.data.database.license_plate.dao.LicensePlateDao;
import nl.talririx.parking.data.database.session.dao.SessionDao;
import nl.talririx.parking.domain.repository.customer.CustomerRepository;

public final class ParkingModule_ProvideCustomerRepositoryFactory implements Provider<CustomerRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<CustomerDao> daoProvider;

  private final Provider<CustomerNotificationsDao> notificationsDaoProvider;

  private final Provider<PaymentMethodDetailsDao> paymentMethodDetailsDaoProvider;

  private final Provider<LicensePlateDao> licensePlateDaoProvider;

  private final Provider<SessionDao> sessionDaoProvider;

  private final Provider<ParkingApiService> apiProvider;

  /**
   * Wraps a single ParkingTransactionProvider behind a Provider, so get resolves a transaction
   * provider per call like the other dependencies.
   */
  private final Provider<ParkingTransactionProvider> transactionProvider;

  /**
   * The parameter order mirrors create and the module method. The eight Provider types are all
   * distinct, so a mismatched order fails to compile instead of wiring the wrong dependency.
   */
  private ParkingModule_ProvideCustomerRepositoryFactory(Provider<Context> contextProvider,
      Provider<CustomerDao> daoProvider,
      Provider<CustomerNotificationsDao> notificationsDaoProvider,
      Provider<PaymentMethodDetailsDao> paymentMethodDetailsDaoProvider,
      Provider<LicensePlateDao> licensePlateDaoProvider,
      Provider<SessionDao> sessionDaoProvider, Provider<ParkingApiService> apiProvider,
      Provider<ParkingTransactionProvider> transactionProvider) {
    this.contextProvider = contextProvider;
    this.daoProvider = daoProvider;
    this.notificationsDaoProvider = notificationsDaoProvider;
    this.paymentMethodDetailsDaoProvider = paymentMethodDetailsDaoProvider;
    this.licensePlateDaoProvider = licensePlateDaoProvider;
    this.sessionDaoProvider = sessionDaoProvider;
    this.apiProvider = apiProvider;
    this.transactionProvider = transactionProvider;
  }

  @Override
  public CustomerRepository get() {
    // Java evaluates these arguments left to right, so the Context is resolved first and the
    // transaction provider last. If one provider throws, the providers after it are not called and
    // no repository is built. Every call queries all eight providers again.
    return provideCustomerRepository(contextProvider.get(), daoProvider.get(), notificationsDaoProvider.get(), paymentMethodDetailsDaoProvider.get(), licensePlateDaoProvider.get(), sessionDaoProvider.get(), apiProvider.get(), transactionProvider.get());
  }

  public static ParkingModule_ProvideCustomerRepositoryFactory create(
      Provider<Context> contextProvider, Provider<CustomerDao> daoProvider,
      Provider<CustomerNotificationsDao> notificationsDaoProvider,
      Provider<PaymentMethodDetailsDao> paymentMethodDetailsDaoProvider,
      Provider<LicensePlateDao> licensePlateDaoProvider,
      Provider<SessionDao> sessionDaoProvider, Provider<ParkingApiService> apiProvider,
      Provider<ParkingTransactionProvider> transactionProvider) {
    return new ParkingModule_ProvideCustomerRepositoryFactory(contextProvider, daoProvider, notificationsDaoProvider, paymentMethodDetailsDaoProvider, licensePlateDaoProvider, sessionDaoProvider, apiProvider, transactionProvider);
  }

  public static CustomerRepository provideCustomerRepository(Context context, CustomerDao dao,
      CustomerNotificationsDao notificationsDao,
      PaymentMethodDetailsDao paymentMethodDetailsDao, LicensePlateDao licensePlateDao,
      SessionDao sessionDao, ParkingApiService api, ParkingTransactionProvider transactionProvider) {
    CustomerRepository repository = ParkingModule.INSTANCE.provideCustomerRepository(context, dao, notificationsDao, paymentMethodDetailsDao, licensePlateDao, sessionDao, api, transactionProvider);
    // Throws a NullPointerException when the module returns null, so a repository obtained through
    // get or this method is never null.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
