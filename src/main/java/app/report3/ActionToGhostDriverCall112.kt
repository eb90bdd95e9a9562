/*
 * Navigation action to the ghost-driver call-112 report screen, carrying the report type.
 * arguments builds a new Bundle on each read. It stores reportType under "reportType" as a
 * Parcelable when ReportType implements Parcelable, otherwise as a Serializable. If it implements
 * neither, the bundle is returned empty.
 */
package app.report3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import nl.talririx.fmcore.models.enums.ReportType
import rge.tech.usuarios.R

data class ActionToGhostDriverCall112(
    val reportType: ReportType
) : NavDirections {
    override val actionId: Int =
        R.id.action_reportWithDirectionFragment_to_reportGhostDriverCall112Fragment

    @Suppress("CyclomaticComplexMethod", "ReplaceArrayEqualityOpWithArraysEquals")
    override val arguments: Bundle
        get() {
            val bundle =
                Bundle()
            // Parcelable is checked first, so a type implementing both is stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(ReportType::class.java)) {
                bundle.putParcelable("reportType", this.reportType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ReportType::class.java)) {
                bundle.putSerializable("reportType", this.reportType as Serializable)
            }
            return bundle
        }

    override fun toString(): String =
        "ActionReportWithDirectionFragmentToReportGhostDriverCall112Fragment(reportType=$reportType)"
}
