/*
 * Button label composable, a box-scope lambda that shows the localized navigate-to string from the
 * route_navigate_to resource.
 */
package app.destinations

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import language.stringResourceLocale
import rge.tech.usuarios.R

internal val FilledButtonLabel: @Composable BoxScope.() -> Unit = {
    Text(text = stringResourceLocale(R.string.route_navigate_to))
}
