package app.reportversion

import androidx.room.Entity

/**
 * When a country's data of one report type was last stored (table reportVersion).
 */
@Entity(tableName = "reportVersion", primaryKeys = ["reportType", "country"])
data class ReportVersionEntity(
    val reportType: Int,
    val country: Int,
    val version: Long,
)
