/*
 * Room data access for the rated_item table: look up one item by id, delete items older than a
 * cutoff date either inside or outside a country, and insert or update one item. Each method takes
 * the caller's continuation, so its result comes back when that coroutine resumes.
 */
package app.rateditem.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Upsert;

import app.manager.DeleteInvalidReportsContinuation;
import app.manager.ReportCanBeRatedContinuation;
import app.report.RateSpeedCamCoroutine;

import java.time.LocalDateTime;

@Dao
public interface RatedItemDao {

    @Query("SELECT * FROM rated_item WHERE id = :reportId")
    Object findRatedItem(String reportId, ReportCanBeRatedContinuation continuation);

    @Query("DELETE FROM rated_item WHERE date < :cutoffDate AND country != :country")
    Object deleteOutdatedOutsideCountry(LocalDateTime cutoffDate, DeleteInvalidReportsContinuation continuation);

    @Query("DELETE FROM rated_item WHERE date < :cutoffDate AND country = :country")
    Object deleteOutdatedInCountry(LocalDateTime cutoffDate, DeleteInvalidReportsContinuation continuation);

    @Upsert
    Object upsert(RatedItem ratedItem, RateSpeedCamCoroutine rateSpeedCamCoroutine);
}
