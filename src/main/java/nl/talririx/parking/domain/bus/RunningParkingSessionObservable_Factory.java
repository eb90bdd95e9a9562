package nl.talririx.parking.domain.bus;

import f9.d_2;

import nl.talririx.parking.domain.repository.session.SessionRepository;

/**
 * Builds RunningParkingSessionObservable with its constructor from any SessionRepository.
 * ParkingModule's provider builds the same type from a DefaultSessionRepository.
 */
public final class RunningParkingSessionObservable_Factory implements d_2 {
  private final d_2<SessionRepository> sessionRepositoryProvider;

  private RunningParkingSessionObservable_Factory(
      d_2<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public RunningParkingSessionObservable get() {
    return newInstance(sessionRepositoryProvider.get());
  }

  public static RunningParkingSessionObservable_Factory create(
      d_2<SessionRepository> sessionRepositoryProvider) {
    return new RunningParkingSessionObservable_Factory(sessionRepositoryProvider);
  }

  /**
   * Uses new, so each call returns a distinct observable.
   */
  public static RunningParkingSessionObservable newInstance(SessionRepository sessionRepository) {
    return new RunningParkingSessionObservable(sessionRepository);
  }
}
