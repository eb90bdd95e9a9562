/*
 * Room DAO for CommuteInformation rows; every query and write comes from the inherited EntityDao.
 */
package commute.storage;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Dao;

import commute.CommuteInformation;

import db.dao.EntityDao;

@StabilityInferred(
   parameters = 0
)
@Dao
public abstract class TripDao extends EntityDao<CommuteInformation> {
}
