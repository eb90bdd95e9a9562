/*
 * Draws the report action label as text inside a box, using the locale-aware string lookup.
 */
package app.composables2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import language.stringResourceLocale
import rge.tech.usuarios.R

class FilledButtonReportText {
    @Composable
    operator fun BoxScope.invoke() {
        Text(stringResourceLocale(R.string.action_report))
    }
}
