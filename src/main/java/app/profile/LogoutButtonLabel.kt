/*
 * Shows the logout string, resolved through stringResourceLocale, as a Text inside a Box scope.
 */
package app.profile

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import language.stringResourceLocale
import rge.tech.usuarios.R

@Composable
fun BoxScope.LogoutButtonLabel() {
    Text(
        text = stringResourceLocale(R.string.logout),
    )
}
