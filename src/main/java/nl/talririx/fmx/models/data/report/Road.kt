package nl.talririx.fmx.models.data.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A road as the reports list and the report details show it: its number (e.g. "N271"), the type
 * that decides its sign, and the names of the places at its ends.
 */
@Parcelize
data class Road @JvmOverloads constructor(
    val roadNumber: String?,
    val roadType: RoadType,
    val startName: String = "",
    val endName: String = "",
    val code: String? = null
) : Parcelable {
    val name: String?
        get() = roadNumber

    val type: RoadType
        get() = roadType
}
