/*
 * Room DAO for license plates, addressed by SQLite rowId or by the pair of number and country;
 * reads come as Flows or blocking single lookups, and every write is blocking, so callers need a
 * background thread. The plain inserts set no conflict strategy, so under Room's default ABORT a
 * clashing row throws, whereas upsert updates it.
 */
package nl.talririx.parking.data.database.license_plate.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;
import androidx.room.Upsert;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import nl.talririx.parking.data.model.Parking4411LicensePlateDto;

@Dao
public interface LicensePlateDao {
  @Query("SELECT * FROM parking4411licenseplatedto")
  Flow<List<Parking4411LicensePlateDto>> getAll();

  /**
   * Takes an int rowId, so only ids up to 2147483647 can be passed here.
   */
  @Query("SELECT * FROM parking4411licenseplatedto WHERE rowId = :rowId")
  Flow<Parking4411LicensePlateDto> getByRowId(int rowId);

  /**
   * Room binds one parameter per list element; an empty list matches no rows.
   */
  @Query("SELECT * FROM parking4411licenseplatedto WHERE rowId IN (:rowIds)")
  Flow<List<Parking4411LicensePlateDto>> getByRowIds(List<Long> rowIds);

  @Query("SELECT * FROM parking4411licenseplatedto WHERE name = :name")
  Flow<List<Parking4411LicensePlateDto>> getByName(String name);

  /**
   * Removes the plate number in every country and returns how many rows were deleted.
   */
  @Query("DELETE FROM parking4411licenseplatedto WHERE number = :licensePlate")
  int deleteByLicensePlateNumber(String licensePlate);

  @Query("DELETE FROM parking4411licenseplatedto")
  void deleteAll();

  @Query("SELECT * FROM parking4411licenseplatedto WHERE number = :id AND country = :country")
  Parking4411LicensePlateDto getById(String id, String country);

  @Query("SELECT * FROM parking4411licenseplatedto WHERE number = :id AND country = :country")
  Flow<Parking4411LicensePlateDto> getByIdFlow(String id, String country);

  @Insert
  long insert(Parking4411LicensePlateDto licensePlates);

  @Insert
  List<Long> insert(List<Parking4411LicensePlateDto> licensePlates);

  @Delete
  void delete(Parking4411LicensePlateDto id);

  @Update
  void update(Parking4411LicensePlateDto id);

  @Upsert
  long upsert(Parking4411LicensePlateDto id);

  @Upsert
  List<Long> upsert(List<Parking4411LicensePlateDto> licensePlates);
}
