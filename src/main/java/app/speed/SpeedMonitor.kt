/*
 * Polls every 500 ms and forwards the current and max speed to state.onChanged. It also reports
 * through onStateChanged whether the speed has stayed at or under speedLimit for 3 seconds.
 */
package app.speed

import android.os.Handler
import app.config2.ReportCache

class SpeedMonitor(
    private val speedLimit: Int,
    private val onStateChanged: (isOver: Boolean) -> Unit
) : (SpeedLimitInfo.SpeedLimitResult) -> Unit {
    val handler = Handler()
    val state = SpeedLimitInfo()
    private var backoffMillis = 0L
    private var lastReportedMillis = 1L
    private var currentSpeed = 0

    fun tick() {
        state.onChanged?.let { onChanged ->
            onChanged.invoke(
                state.SpeedLimitResult(
                    kind = SpeedLimitInfo.SpeedKind.CURRENT_SPEED,
                    value = if (ReportCache.isActive) state.currentSpeed else null
                )
            )
            onChanged.invoke(
                state.SpeedLimitResult(
                    kind = SpeedLimitInfo.SpeedKind.MAX_SPEED,
                    value = state.maxSpeed
                )
            )
        }

        // Any tick above the limit resets the counter to 0. Six ticks in a row at or under the
        // limit reach 3000, and isOver becomes true.
        if (currentSpeed > speedLimit) {
            backoffMillis = 0
        } else if (backoffMillis < 3000) {
            backoffMillis += 500
        }
        // lastReportedMillis starts at 1, so the first tick always reports; after that, only
        // changes are reported.
        if (backoffMillis != lastReportedMillis) {
            val isOver = backoffMillis >= 3000
            onStateChanged(isOver)
            lastReportedMillis = backoffMillis
        }
        // Each call schedules another, so calling tick twice starts two loops.
        handler.postDelayed({ tick() }, 500)
    }

    /**
     * A null speed counts as 0, which is under the limit.
     */
    override fun invoke(result: SpeedLimitInfo.SpeedLimitResult) {
        if (result.kind == SpeedLimitInfo.SpeedKind.CURRENT_SPEED) {
            currentSpeed = result.value ?: 0
        }
    }

}
