/*
 * Shows the localized skip label as text, resolved through stringResourceLocale, for use inside a
 * Box.
 */
package onboarding.landing

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import language.stringResourceLocale
import rge.tech.usuarios.R

@Composable
fun BoxScope.OnboardingSkipButton() {
    Text(stringResourceLocale(R.string.action_skip))
}
