/*
 * Shows a full-width row stating that norsavex is active. It has a 40 dp norsavex icon on the
 * left, a title in the middle and a check mark on the right, all centred vertically with 8 dp gaps
 * and 16 dp padding.
 */
package norsavex.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import rge.tech.usuarios.R
import theme2.ColorResources
import theme3.AppTypography

@Composable
fun NorsavexAlertScreen(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_norsavex),
            contentDescription = "Norsavex icon",
            modifier = Modifier.size(40.dp)
        )
        // A weight of 1 lets the title take all the width the two icons leave free, which pushes
        // the check mark to the end of the row.
        Text(
            text = stringResource(R.string.activated_norsavex),
            modifier = Modifier.weight(1f),
            color = ColorResources.LocalAppColors.current.foreground().primary().title(),
            style = AppTypography.LocalTypography.current.titleLarge
        )
        // With no size modifier, the check mark is drawn at the drawable's own size.
        Image(
            painter = painterResource(id = R.drawable.ic_check_norsavex),
            contentDescription = "Norsavex checkmark"
        )
    }
}
