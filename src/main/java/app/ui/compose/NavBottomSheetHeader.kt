/*
 * Lays out a sheet header row: an optional back button that pops the given graph, a centred title
 * taking the remaining width, and an optional close button that calls onDismiss.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ui.dimens.LocalDimensions
import rge.tech.usuarios.R
import theme3.FMXTheme

/**
 * Header of a sheet that hosts a navigation graph: a back button below the graph's start
 * destination, the title, and a close button that dismisses the sheet.
 */
@Composable
fun NavBottomSheetHeader(
    showCloseButton: Boolean,
    title: String,
    isRoot: Boolean,
    onDismiss: () -> Unit,
    navController: NavHostController,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalDimensions.current.spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Pops one destination of the sheet's own graph; it does not dismiss the sheet.
        if (!isRoot) {
            IconButton(onClick = { navController.popBackStack() }, modifier = Modifier.size(26.dp)) {
                NavigationIcon(R.drawable.ic_back_arrow)
            }
        }
        // Weight 1 gives the title all the width the buttons leave. With only the 26 dp close
        // button, the title's centre sits 13 dp left of the row's centre.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = FMXTheme.colors.textPrimary,
            fontWeight = FontWeight.W600,
            textAlign = TextAlign.Center,
        )
        // Close dismisses the whole sheet, whatever is on the back stack.
        if (showCloseButton) {
            IconButton(onClick = onDismiss, modifier = Modifier.size(26.dp)) {
                NavigationIcon(R.drawable.ic_close)
            }
        }
    }
}
