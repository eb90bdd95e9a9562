/*
 * One callback class with two behaviors, picked by variant. A variant of 0 treats its argument as
 * a nav item and navigates, and any other value treats it as layout coordinates and stores their
 * size and position. first and second are cast to the types each branch needs, so a mismatched
 * pairing fails at the cast.
 */
package app.settings.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavHostController
import settings.SettingsViewModel

internal class MultiActionCallback(
    val variant: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                val item = p1 as NavItem
                ((first as SettingsViewModel)).navigateTo(item)
                navigateToRouteWithOptions((second as NavHostController), item.key)
            }
            else -> {
                val layoutCoordinates = p1 as LayoutCoordinates
                // Detached coordinates leave both states unchanged.
                if (layoutCoordinates.isAttached) {
                    (first as MutableState<IntSize>).value = layoutCoordinates.size
                    ((second as MutableState<Offset>)).value = layoutCoordinates.positionInParent()
                }
            }
        }
    }
}
