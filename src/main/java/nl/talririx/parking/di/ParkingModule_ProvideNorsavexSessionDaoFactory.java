/*
 * Dagger factory that yields a NorsavexSessionDao for a given ParkingDatabase by calling the
 * ParkingModule singleton. create() only stores the database provider; get() resolves that
 * provider and hands the database to the static provide method, which enforces a non-null result.
 */
package nl.talririx.parking.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import nl.talririx.parking.data.database.ParkingDatabase;
import nl.talririx.parking.data.database.session.dao.NorsavexSessionDao;

/**
 * Supplies NorsavexSessionDao from ParkingDatabase through ParkingModule. Like the other DAO
 * factories, it asks the database provider anew on every call.
 */
public final class ParkingModule_ProvideNorsavexSessionDaoFactory implements Provider {
  /**
   * Read only inside get(), so building the factory does not touch the database.
   */
  private final Provider<ParkingDatabase> databaseProvider;

  private ParkingModule_ProvideNorsavexSessionDaoFactory(
      Provider<ParkingDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NorsavexSessionDao get() {
    return provideNorsavexSessionDao(databaseProvider.get());
  }

  public static ParkingModule_ProvideNorsavexSessionDaoFactory create(
      Provider<ParkingDatabase> databaseProvider) {
    return new ParkingModule_ProvideNorsavexSessionDaoFactory(databaseProvider);
  }

  /**
   * Callable without a factory instance; get() routes through it, so both paths apply the same
   * null check.
   */
  public static NorsavexSessionDao provideNorsavexSessionDao(ParkingDatabase database) {
    NorsavexSessionDao dao = ParkingModule.INSTANCE.provideNorsavexSessionDao(database);
    // Throws NullPointerException if the module method returns null, so callers never receive a
    // null DAO.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
