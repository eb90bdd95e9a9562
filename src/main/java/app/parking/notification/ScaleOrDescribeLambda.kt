/*
 * Holds a one-tenth scaling function and a semantics modifier that labels a report button.
 */
package app.parking.notification

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

val scaleToTenth: (Float) -> Float = { it * 0.1F }

fun Modifier.reportButtonSemantics(): Modifier {
    return this.semantics {
        contentDescription = "Report button"
    }
}
