package nl.talririx.earlywarning.model

import android.content.Context

/**
 * One early warning (an emergency or service vehicle, a railway crossing …) as the early-warning
 * server sends it.
 */
interface IEarlyWarningNotification {
    var freetext: String?
    var description: String?
    var name: String?
    var distance: Double
    var heading: Float
    var code: String?
    var type: EarlyWarningTypeEnum
    var speed: Double
    var latitude: Double
    var longitude: Double
    var timestamp: Int
    var maxDistance: Double
    var startColor: Int
    var endColor: Int
    var title: String?

    fun getNotificationTitle(context: Context): String
}
