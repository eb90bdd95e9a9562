package app.composables2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R
import theme2.LocalFmxColors

/** Trailing "open in new" icon of a text item. */
val DeviceSettingsContent: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_open_in_new),
        contentDescription = "language",
        modifier = Modifier,
        tint = LocalFmxColors.current.iconTint
    )
}
