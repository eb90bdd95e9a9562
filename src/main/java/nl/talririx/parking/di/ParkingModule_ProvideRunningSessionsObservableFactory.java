package nl.talririx.parking.di;

import f9.c_2;
import f9.d_2;

import nl.talririx.parking.domain.bus.RunningParkingSessionObservable;
import nl.talririx.parking.domain.repository.session.DefaultSessionRepository;

/**
 * Builds RunningParkingSessionObservable through ParkingModule from a DefaultSessionRepository.
 * RunningParkingSessionObservable_Factory builds the same type directly from any
 * SessionRepository.
 */
public final class ParkingModule_ProvideRunningSessionsObservableFactory implements d_2 {
  private final d_2<DefaultSessionRepository> sessionRepositoryProvider;

  private ParkingModule_ProvideRunningSessionsObservableFactory(
      d_2<DefaultSessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public RunningParkingSessionObservable get() {
    return provideRunningSessionsObservable(sessionRepositoryProvider.get());
  }

  public static ParkingModule_ProvideRunningSessionsObservableFactory create(
      d_2<DefaultSessionRepository> sessionRepositoryProvider) {
    return new ParkingModule_ProvideRunningSessionsObservableFactory(sessionRepositoryProvider);
  }

  public static RunningParkingSessionObservable provideRunningSessionsObservable(
      DefaultSessionRepository sessionRepository) {
    RunningParkingSessionObservable observable = ParkingModule.INSTANCE.provideRunningSessionsObservable(sessionRepository);
    c_2.a(observable);
    return observable;
  }
}
