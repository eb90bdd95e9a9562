/*
 * Supplies speed traps to BaseReportMapOverlay. onDataLoaded queries the speed trap DAO for each
 * geohash prefix, merges and dedupes the rows, then converts them; onReportsUpdated stores the
 * result that getReports later returns. Pin titles carry a user-count label and start background
 * image generation on a private Default-dispatcher scope. Pin images are registered on each style
 * load.
 */
package app.alerts

import android.content.Context
import app.config2.ReportCache
import app.core.coroutines.addImage
import app.core.coroutines.addImageWithMask
import app.core.coroutines.addMaskedImage
import app.data.sync.ReportsDataManager
import app.midalix.SpeedTrapDto
import app.prefs.PrefKey
import app.progress.PrefKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.api.util.toSpeedTrapList
import nl.talririx.fmcore.data.enums.MapZoomLevel.PinType
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import org.maplibre.android.maps.Style
import rge.tech.usuarios.R

/**
 * Displays speed traps on the map with user count badges.
 */
class SpeedTrapMapOverlay(context: Context) : BaseReportMapOverlay<SpeedTrap>(context) {

    private var trapList: List<SpeedTrap> = emptyList()
    override fun getOverlayId() = "speed_traps"
    private val reportSource = ReportsDataManager
    /**
     * SupervisorJob keeps one failed loader from cancelling the other loaders launched on this
     * scope.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    override fun getPreferenceSetting(): PrefKey<*>? = PrefKeys.signalFlitser

    override val pinType: PinType get() = SpeedTrap().pinType()

    override fun getPinIcon(report: SpeedTrap) = "pin_speed_traps"

    override fun getSmallPinIcon(report: SpeedTrap) = "pin_speed_traps_small"

    override fun getReports(): List<SpeedTrap> = trapList

    override fun isDotPin(report: SpeedTrap) = report.pinType() == PinType.DOT

    override fun getPinTitle(report: SpeedTrap): String {
        // A null count counts as 0, and any count of 0 or less yields the plain icon with no
        // badge. For example, 5 gives "pin_speed_traps5" and 1500 gives "pin_speed_traps999+".
        val userCount = report.userCount ?: 0
        if (userCount <= 0) return getPinIcon(report)

        val countLabel = if (userCount <= 999) "$userCount" else "999+"
        // Generate the count badge image in the background
        scope.launch { SpeedTrapPinLoader(this@SpeedTrapMapOverlay, report, countLabel).load() }
        // The name is returned at once, before the background image exists, and must match the
        // name the loader registers.
        return "${getPinIcon(report)}$countLabel"
    }

    override suspend fun onDataLoaded(hashes: ArrayList<GeoHash>): List<SpeedTrap> {
        val all = ArrayList<SpeedTrapDto>()
        hashes.forEach { hash ->
            all.addAll(reportsDatabase.speedTrapDao().getByDeepGeoHashPrefix(hash.toBase32()))
        }
        // distinct relies on SpeedTrapDto equality to drop rows returned for more than one hash.
        return all.distinct().toSpeedTrapList()
    }

    override fun onReportsUpdated(reports: List<SpeedTrap>) { trapList = reports }

    override fun onStyleLoaded(style: Style) {
        super.onStyleLoaded(style)
        addImageWithMask(style, context, "pin_speed_traps", R.drawable.ic_speed_trap_pin, !ReportCache.isReported)
        addImage(style, context, "pin_speed_traps_small", R.drawable.pin_speed_trap_small)
    }

    override fun observeUpdates() = ReportsDataManager.lastUpdated
}
