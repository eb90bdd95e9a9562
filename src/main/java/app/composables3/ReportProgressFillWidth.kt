/*
 * A singleton function object that takes any modifier and extends it to fill the available width.
 */
package app.composables3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

internal object ReportProgressFillWidth : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.fillMaxWidth()
    }
}
