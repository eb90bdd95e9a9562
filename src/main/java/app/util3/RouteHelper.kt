package app.util3

import android.content.Context
import androidx.core.content.ContextCompat
import data.routes.fm.TalririxRoute
import nl.talririx.models.data.routeline.DelayInfo
import nl.talririx.models.data.routeline.DelayType
import rge.tech.usuarios.R
import java.util.concurrent.TimeUnit
import kotlin.math.max

object RouteHelper {

    /**
     * The route's delay: the remaining travel time beyond its traffic-free time, never negative.
     * Up to 5 minutes counts as normal (green), up to 15 as medium (orange), more as high (red).
     */
    fun toDelayInfo(context: Context, route: TalririxRoute): DelayInfo {
        val delaySeconds = max(0L, route.remainingSeconds - route.durationSeconds)
        val delayType = when {
            delaySeconds <= TimeUnit.MINUTES.toSeconds(5) -> DelayType.NORMAL
            delaySeconds <= TimeUnit.MINUTES.toSeconds(15) -> DelayType.MEDIUM
            else -> DelayType.HIGH
        }
        val color = when (delayType) {
            DelayType.NORMAL -> R.color.fm_green
            DelayType.MEDIUM -> R.color.fm_orange
            DelayType.HIGH -> R.color.fm_red
        }
        return DelayInfo(delaySeconds, delayType, ContextCompat.getColor(context, color))
    }
}
