package app.rateditem.dao

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime
import nl.talririx.fmcore.data.model.reports.BaseReportType

/**
 * This entity class is used to store information about rated items.
 */
@Entity(tableName = "rated_item")
class RatedReport(
    @PrimaryKey val id: String,
    val type: BaseReportType,
    val country: Int,
    val date: LocalDateTime,
)
