/*
 * Implements the max-speed lookup by handing Room's blocking runner a MaxSpeedQuery that carries
 * the country and this DAO.
 */
package app.maxspeed.db;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.util.List;

import nl.talririx.fmcore.models.data.max_speed.MaxSpeedDto;

public final class MaxSpeedDaoImpl implements MaxSpeedDao {

	public final RoomDatabase database;

	public MaxSpeedDaoImpl(RoomDatabase database) {
		this.database = database;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final List<MaxSpeedDto> getMaxSpeedsByCountry(int country) {
		// Runs read-only and outside a transaction, and blocks the caller until the list is built;
		// the cast to the DTO list is unchecked.
		return (List<MaxSpeedDto>) DBUtil.performBlocking(
			this.database,
			true,
			false,
			new MaxSpeedQuery(country, this)
		);
	}
}
