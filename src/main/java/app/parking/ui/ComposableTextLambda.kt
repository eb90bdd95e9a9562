/*
 * Renders one of two text labels, chosen by kind, inside the layout scope the caller passes in.
 * Kind 0 expects a ColumnScope and shows the parking zone placeholder. Any other kind expects a
 * RowScope and shows the cancel label.
 */
package app.parking.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme2.LocalFmxColors

/**
 * Composable text contents: the parking zone code placeholder and the cancel button label.
 */
class ComposableTextLambda(private val kind: Int) {
    @Composable
    operator fun invoke(scope: Any) {
        // A scope that does not match the kind fails the cast with a ClassCastException.
        when (kind) {
            0 -> (scope as ColumnScope).DefaultTextField()
            else -> (scope as RowScope).TextButton()
        }
    }

    @Composable
    fun ColumnScope.DefaultTextField() {
        Text(stringResourceLocale(R.string.parking_zone_code_text_field_placeholder), fontWeight = FontWeight.W500)
    }

    @Composable
    fun RowScope.TextButton() {
        // The colour is read from the composition local, so it follows whichever theme provides
        // it.
        Text(stringResourceLocale(R.string.cancel), color = LocalFmxColors.current.startGradientColors)
    }
}
