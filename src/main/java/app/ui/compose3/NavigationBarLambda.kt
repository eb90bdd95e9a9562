package app.ui.compose3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import language.stringResourceLocale
import theme3.FMXTheme
import rge.tech.usuarios.R

// Label of the list tab button in the navigation bar.
internal val listTabButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResourceLocale(R.string.list_tab_bar),
        modifier = Modifier.padding(
            horizontal = FMXTheme.dimensions.spacing.small,
            vertical = FMXTheme.dimensions.spacing.extraSmall
        ),
        style = FMXTheme.typography.labelSmall
    )
}

// Bottom spacing applied to the signal.
internal val signalBottomPadding: @Composable Modifier.() -> Modifier = {
    padding(bottom = FMXTheme.dimensions.spacing.small)
}
