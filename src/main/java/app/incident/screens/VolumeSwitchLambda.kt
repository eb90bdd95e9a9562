/*
 * Dispatches on kind: 0 casts the argument to Boolean and keeps nothing, while any other kind
 * labels a semantics receiver as the system volume switch.
 */
package app.incident.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class VolumeSwitchLambda (
    val kind: Int
) : Function1<Any?,Unit> {
    override fun invoke(res: Any?)
    {
        when (kind)
        {
        0 -> (res as Boolean)
        else -> (res as SemanticsPropertyReceiver).contentDescription = "system volume switch"
        } 
    }
}
