package androidx.compose.foundation.text.input.internal

import androidx.media3.exoplayer.source.mediaparser.e_2
import app.rateditem.dao.RatedItemDaoImpl
import app.databinding.ButtonPanelBinding2
import dagger.hilt.android.EntryPointAccessors
import app.report.dialog.HudMenuBottomSheetDialog
import nl.talririx.fmcore.data.databases.rateable.RatedReportDatabase_Impl
import nl.talririx.fmx.activities.main.MainActivity
import org.maplibre.android.style.sources.GeoJsonSource
import app.parking.ParkingPinOverlay
import data.repositories.RouteSourceProvider
import app.galvivio.BindingClickListener
import app.galvivio.ManualTripDialog
import kotlin.Unit

/**
 * A no-argument callback that uses kind to pick one of seven unrelated actions. Each action casts
 * target to the type it expects. Some branches return a value, such as a GeoJsonSource, a data
 * source or a DAO. The others run a side effect and return Unit. A target that does not match its
 * kind fails with a ClassCastException when invoked, not at construction.
 */
class j(@JvmField val target: Any?, @JvmField val kind: Int) : kotlin.Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val self = target as CoreTextFieldSemanticsModifierNode
                CoreTextFieldSemanticsModifierNode.g(self)
            }
            1 -> {
                val self = target as ParkingPinOverlay
                // The source is named by the overlay's zoneCodeSourceId and is returned to the
                // caller. It is not added to any style here.
                GeoJsonSource(self.zoneCodeSourceId, e_2.a())
            }
            2 -> {
                val self = target as ManualTripDialog
                val binding = self.binding as ButtonPanelBinding2
                val childBinding = binding.itemFour
                // The listener gets both the dialog and the fourth item's child binding.
                childBinding.rootLayout.setOnClickListener(BindingClickListener(self, childBinding))
                Unit
            }
            3 -> {
                val self = target as MainActivity
                val flow = self.mainViewModel().stateFlag
                flow.value = false
                Unit
            }
            4 -> {
                val callback = target as kotlin.Function1<Any?, Any?>
                callback.invoke("")
                Unit
            }
            5 -> {
                val self = target as HudMenuBottomSheetDialog
                // Resolves the Hilt entry point from the application behind the dialog's context,
                // then returns its data source.
                val appHost = EntryPointAccessors.fromApplication(self.context, RouteSourceProvider::class.java)
                appHost.getDataSource()
            }
            else -> {
                val self = target as RatedReportDatabase_Impl
                // Each call builds a new DAO over the database. No instance is cached here.
                RatedItemDaoImpl(self)
            }
        }
    }
}
