/*
 * Room entity keyed by the Calendar at which a commute starts, storing the destination group where
 * it begins.
 */
package commute

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Calendar
import nl.talririx.fmcore.data.enums.DestinationGroup

@Entity
data class CommuteInformation(
    @PrimaryKey
    val startDate: Calendar,
    val startLocationGroup: DestinationGroup
)
