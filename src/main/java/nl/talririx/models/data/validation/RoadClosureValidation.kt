package nl.talririx.models.data.validation

import com.google.android.gms.maps.model.LatLng

/**
 * A reported road closure being checked against the user's own positions: how many fixes lay on
 * its path, and how many fixes in a row lay off it after it stopped being alerted.
 */
class RoadClosureValidation(
    val roadClosureId: String,
    val roadClosureGpsPath: List<LatLng>,
    var isBeingAlerted: Boolean,
    val userGpsPathThroughRoadClosure: MutableList<LatLng>,
    var amountOfPositionsOnRoadClosure: Int = 0,
    var extraCheckCount: Int = 0,
)
