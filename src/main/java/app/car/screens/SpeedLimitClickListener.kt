package app.car.screens

import androidx.car.app.model.OnClickListener

/**
 * Gets triggered when the user selects a valid speed limit
 */
class SpeedLimitClickListener(
    private val handler: SpeedLimitScreen,
    private val limit: Int
) : OnClickListener {
    /**
     * Forwards the chosen value, including -1 for "no speed limit".
     */
    override fun onClick() {
        handler.handler.submitReport(handler.carContext, handler.reportType, limit)
    }
}
