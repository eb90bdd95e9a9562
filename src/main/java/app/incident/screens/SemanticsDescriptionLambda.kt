/*
 * Turns an int kind into a one-argument callback: kind 1 and every value other than 0 set a
 * semantics content description, while 0 only casts its argument.
 */
package app.incident.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class SemanticsDescriptionLambda(private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        // An argument of another type makes the cast throw.
        when (kind) {
            0 -> { p as Boolean }
            1 -> { (p as SemanticsPropertyReceiver).contentDescription = "roadscout dialog icon" }
            else -> { (p as SemanticsPropertyReceiver).contentDescription = "delay sound button" }
        }
    }
}
