package nl.talririx.models.data.talnelio

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.android.gms.maps.model.LatLng

/**
 * A place the user often starts or ends trips at: a circle of [radius] (in degrees, as its
 * clusters are measured) around [location]. An id of 0 lets the database assign one.
 */
@Entity(indices = [Index(value = ["id", "location"], unique = true)])
data class PointOfInterest(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val location: LatLng,
    val radius: Double,
)
