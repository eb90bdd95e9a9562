package bledevices.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R
import theme3.FMXTheme

// Check mark icon for a report text item.
val CheckIconItem: @Composable RowScope.() -> Unit = {
  Icon(
    painter = painterResource(R.drawable.ic_check_weak),
    contentDescription = "",
    modifier = Modifier.width(FMXTheme.dimensions.icon.small),
  )
}
