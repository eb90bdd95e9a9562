/*
 * Dagger factory for RunningParkingSessionObservable that builds it directly with its constructor
 * instead of going through a module method. get() resolves the SessionRepository provider and
 * hands the result to newInstance().
 */
package nl.talririx.parking.domain.bus;

import dagger.internal.Provider;

import nl.talririx.parking.domain.repository.session.SessionRepository;

public final class RunningParkingSessionObservable_Factory implements Provider {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private RunningParkingSessionObservable_Factory(
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public RunningParkingSessionObservable get() {
    // Creates a new observable on every call; any sharing has to come from scoping outside this
    // class.
    return newInstance(sessionRepositoryProvider.get());
  }

  public static RunningParkingSessionObservable_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new RunningParkingSessionObservable_Factory(sessionRepositoryProvider);
  }

  /**
   * Unlike module-backed factories, this path has no null check.
   */
  public static RunningParkingSessionObservable newInstance(SessionRepository sessionRepository) {
    return new RunningParkingSessionObservable(sessionRepository);
  }
}
