/*
 * Builds the trailing content of a selectable row. It shows a checkbox icon only while the shared
 * selected index equals this row's index.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.dimens.LocalDimensions
import rge.tech.usuarios.R
import theme2.LocalFmxColors

fun ToggleIconItem(index: Int, selectedIndex: MutableIntState): @Composable RowScope.() -> Unit = {
    // Only the selected entry shows the checkbox icon
    if (selectedIndex.intValue == index) {
        Icon(
            painter = painterResource(id = R.drawable.icon_checkbox),
            contentDescription = null,
            modifier = Modifier.size(LocalDimensions.current.icon.size),
            tint = LocalFmxColors.current.icon.primary
        )
    }
}
