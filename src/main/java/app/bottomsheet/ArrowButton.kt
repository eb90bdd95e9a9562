/*
 * A header arrow button: an IconButton that shows the next-navigation icon, tinted with the
 * theme's main foreground colour, and passes taps straight to onClick.
 */
package app.bottomsheet

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R
import theme2.LocalFmxColors

/** The sheet header's forward arrow: tapping it confirms the picked value. */
@Composable
fun ArrowButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier) {
        // The content description "next" is what accessibility services read out for this button,
        // which has no text.
        Icon(
            painter = painterResource(R.drawable.ic_navigation_next),
            contentDescription = "next",
            tint = LocalFmxColors.current.main.foreground.base
        )
    }
}
