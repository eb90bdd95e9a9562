package traffic

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A traffic event along a route (the route's optional trafficEvents list); the directions
 * responses the app reads carry none.
 */
@Parcelize
class TrafficEvent : Parcelable
