package nl.talririx.parking.di;

import f9.c_2;
import f9.d_2;

import nl.talririx.parking.data.database.ParkingDatabase;
import nl.talririx.parking.data.database.session.dao.NorsavexSessionDao;

/**
 * Supplies NorsavexSessionDao from ParkingDatabase through ParkingModule. Like the other DAO
 * factories, it asks the database provider anew on every call.
 */
public final class ParkingModule_ProvideNorsavexSessionDaoFactory implements d_2 {
  private final d_2<ParkingDatabase> databaseProvider;

  private ParkingModule_ProvideNorsavexSessionDaoFactory(
      d_2<ParkingDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NorsavexSessionDao get() {
    return provideNorsavexSessionDao(databaseProvider.get());
  }

  public static ParkingModule_ProvideNorsavexSessionDaoFactory create(
      d_2<ParkingDatabase> databaseProvider) {
    return new ParkingModule_ProvideNorsavexSessionDaoFactory(databaseProvider);
  }

  /**
   * Can be called without a factory when a database is already at hand.
   */
  public static NorsavexSessionDao provideNorsavexSessionDao(ParkingDatabase database) {
    NorsavexSessionDao dao = ParkingModule.INSTANCE.provideNorsavexSessionDao(database);
    c_2.a(dao);
    return dao;
  }
}
