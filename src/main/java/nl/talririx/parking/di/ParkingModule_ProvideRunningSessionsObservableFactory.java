/*
 * Dagger factory that builds a RunningParkingSessionObservable from a DefaultSessionRepository by
 * delegating to the ParkingModule singleton. create() stores the repository provider, get()
 * resolves it on each call, and the static provide method checks that the module returned a
 * non-null observable.
 */
package nl.talririx.parking.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import nl.talririx.parking.domain.bus.RunningParkingSessionObservable;
import nl.talririx.parking.domain.repository.session.DefaultSessionRepository;

public final class ParkingModule_ProvideRunningSessionsObservableFactory implements Provider {
  /**
   * Typed to the concrete DefaultSessionRepository, not the SessionRepository interface.
   */
  private final Provider<DefaultSessionRepository> sessionRepositoryProvider;

  private ParkingModule_ProvideRunningSessionsObservableFactory(
      Provider<DefaultSessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public RunningParkingSessionObservable get() {
    // Asks the repository provider each time; any reuse across calls depends on that provider.
    return provideRunningSessionsObservable(sessionRepositoryProvider.get());
  }

  public static ParkingModule_ProvideRunningSessionsObservableFactory create(
      Provider<DefaultSessionRepository> sessionRepositoryProvider) {
    return new ParkingModule_ProvideRunningSessionsObservableFactory(sessionRepositoryProvider);
  }

  public static RunningParkingSessionObservable provideRunningSessionsObservable(
      DefaultSessionRepository sessionRepository) {
    RunningParkingSessionObservable observable = ParkingModule.INSTANCE.provideRunningSessionsObservable(sessionRepository);
    // Fails with NullPointerException rather than injecting null.
    Preconditions.checkNotNullFromProvides(observable);
    return observable;
  }
}
