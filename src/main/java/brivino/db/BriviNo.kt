/*
 * One Room row per country id, holding its disabled flag and crossing time.
 */
package brivino.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class BriviNo(
    @PrimaryKey val countryId: Int,
    var disabled: Boolean,
    val timeOfCrossingBorder: Long = 0L,
)
