/*
 * Callbacks for matrix sign updates: the active sign, the signs in the area and upcoming lane
 * closures; each has an empty default, so implementers override only what they need.
 */
package landeto.cits.sdk.core.interfaces

import landeto.cits.sdk.core.model.data.MatrixSignPortal
import landeto.cits.sdk.core.model.enums.LaneClosedType
import landeto.cits.sdk.core.model.response.VMSLaneClosed

interface CITSMatrixSignListener {
    fun onActiveMatrixSignChanged(matrixSignPortal: MatrixSignPortal?) {}

    fun onMatrixSignsInAreaChanged(matrixSigns: List<MatrixSignPortal>) {}

    fun onMatrixSignLaneClosedUpcoming(vmsLaneClosed: VMSLaneClosed?, laneClosedType: LaneClosedType, isHomeOlderThanRobot: Boolean) {}
}
