/*
 * Composable content that takes an untyped scope and, by kind, either draws nothing in a column or
 * shows a localized location-button label in a box.
 */
package app.ui.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import language.stringResourceLocale
import rge.tech.usuarios.R

// Kind 0 is empty column content, any other kind shows the location button label.
class ColumnOrBoxTextLambda(
    private val kind: Int,
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        // Each branch casts the scope, so a scope that does not match the kind throws.
        when (kind) {
            0 -> {
                scope as ColumnScope
            }
            else -> {
                scope as BoxScope
                Text(text = stringResourceLocale(id = R.string.find_my_location))
            }
        }
    }
}
