/*
 * Fills the create-profile button in RegisterScreenContent, which passes its isLoading flag here.
 */
package onboarding.register

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import language.stringResourceLocale
import rge.tech.usuarios.R

// Button content: a spinner while loading, otherwise the label.
@Composable
internal fun BoxScope.FilledButtonContent(loading: Boolean) {
    if (loading) {
        // LocalContentColor gives the spinner whatever content color the enclosing button
        // provides, so it matches the label it replaces.
        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = LocalContentColor.current, strokeWidth = 2.dp)
    }
    else {
        Text(stringResourceLocale(R.string.create_profile))
    }
}
