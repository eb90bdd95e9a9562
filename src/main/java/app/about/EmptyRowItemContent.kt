/*
 * Defines a Row-scoped composable that emits no UI at all.
 */
package app.about

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
fun RowScope.EmptyRowItemContent() {}
