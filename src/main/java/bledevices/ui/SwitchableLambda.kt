/*
 * type 0 forwards a Float to a callback, and any other type checks whether a list contains the
 * entry's id.
 */
package bledevices.ui

import app.alerts.MapMarkerLayer

class SwitchableLambda(
    val target: Any,
    val type: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        return when (type) {
            0 -> {
                (target as (Float) -> Unit).invoke(value as Float)
                Unit
            }
            else -> (target as List<*>).contains((value as MapMarkerLayer.HashEntry).id)
        }
    }
}
