/*
 * Room data-access interface whose single query returns every maxSpeed row with the given
 * countryId as MaxSpeedDto objects.
 */
package app.maxspeed.db;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import nl.talririx.fmcore.models.data.max_speed.MaxSpeedDto;

@Dao
public interface MaxSpeedDao {

	@Query("SELECT * FROM maxSpeed WHERE countryId = :country")
	List<MaxSpeedDto> getMaxSpeedsByCountry(int country);
}
