/*
 * Calls the given composable content directly in the row, adding nothing.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.FMButtonTransparentContent(
    content:@Composable ()->Unit,
) = content()
