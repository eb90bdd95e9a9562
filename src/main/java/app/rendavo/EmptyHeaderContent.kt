/*
 * Row content that draws nothing, for header slots left empty.
 */
package app.rendavo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
fun RowScope.EmptyHeaderContent() {
}
