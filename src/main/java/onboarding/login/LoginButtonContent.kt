/*
 * Draws the login button's inner content, swapping the localized login label for a spinner while
 * loading.
 */
package onboarding.login

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme2.LocalThemeColors

@Composable
internal fun BoxScope.LoginButtonContent(loading: Boolean) {
    // Spinner is fixed at 24 dp with a 2 dp stroke and takes the filled-button content color, so
    // it sits where the label was in a matching color.
    if (loading) {
        val colors = LocalThemeColors.current
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = colors.filledButtonContentColor,
            strokeWidth = 2.dp)
    } else {
        Text(text = stringResourceLocale(R.string.action_login))
    }
}
