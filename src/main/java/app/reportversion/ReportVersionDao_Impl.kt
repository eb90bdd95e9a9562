/*
 * Room implementation of ReportVersionDao: each call hands a statement object to performSuspending
 * on the database. The two writes run in a write transaction; getVersion runs as a read-only call
 * outside a transaction.
 */
package app.reportversion

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

public class ReportVersionDao_Impl(
  __db: RoomDatabase,
) : ReportVersionDao {
  private val __db: RoomDatabase

  public val insertAdapter: EntityInsertAdapter<ReportVersionEntity>

  init {
    this.__db = __db
    this.insertAdapter = ReportVersionInsertAdapter()
  }

  public override suspend fun insert(version: ReportVersionEntity): Unit {
    // The statement receives this DAO, whose insertAdapter is public.
    return performSuspending(__db, false, true, InsertReportVersion(this, version))
  }

  public override suspend fun deleteAll(): Unit {
    performSuspending(__db, false, true, ClearReportVersions(0))
  }

  public override suspend fun getVersion(reportType: Int, country: Int): Long? = performSuspending(__db, true, false, SelectReportVersion(reportType, country))
}
