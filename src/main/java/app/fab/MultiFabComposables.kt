/*
 * Renders a main floating action button with its item buttons, which animate in and out next to it
 * as the shared FabState switches between expanded and collapsed. The caller owns the
 * MutableState: mainFab toggles it on click, and multiFab reads it to drive both the item group's
 * visibility and the main icon's rotation. The option's showType picks the layout: a Column for
 * TOP and BOTTOM, or a Row for LEFT and RIGHT, with the item group placed before or after the main
 * button. Item groups use defaultOption when it is set, and otherwise option.
 */
package app.fab

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.dimens.LocalDimensions

object MultiFabComposables {
@JvmStatic
@Composable
fun multiFab(
    icon: FabIcon,
    modifier: Modifier,
    items: List<FabItem>,
    fabState: MutableState<FabState>,
    option: FabOption,
    defaultOption: FabOption?,
    onChange: ((FabState) -> Unit)?,
) {
    // Animates toward 180 while expanded and back to 0 otherwise, and the value is handed to
    // MainFabIcon.
    val rotation by animateFloatAsState(
        targetValue = if (fabState.value == FabState.Expanded) 180f else 0f,
        label = "",
    )

    when (option.showType) {
        FabShowType.TOP, FabShowType.BOTTOM -> Column(
            modifier = modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // For TOP the item group comes first in the column, so it shows above the main button.
            if (option.showType == FabShowType.TOP) {
                AnimatedVisibility(
                    visible = fabState.value == FabState.Expanded,
                    enter = fadeIn() + expandVertically(),
                    exit = fadeOut() + shrinkVertically()
                ) {
                    // Invoked with the AnimatedVisibility scope as receiver. For example, a null
                    // defaultOption means the items get the main option's tints.
                    FabColumnBottom(items, defaultOption ?: option, fabState)(this)
                }
            }
            // A null onChange becomes a no-op, so the toggle always has a callback.
            mainFab(
                state = fabState,
                onChange = onChange ?: {},
                option = option,
                icon = icon,
                rotation = rotation,
            )
            // For BOTTOM the item group follows the main button, so it shows below it.
            if (option.showType == FabShowType.BOTTOM) {
                AnimatedVisibility(
                    visible = fabState.value == FabState.Expanded,
                    enter = fadeIn() + expandVertically(),
                    exit = fadeOut() + shrinkVertically()
                ) {
                    FabColumnTop(items, defaultOption ?: option, fabState)(this)
                }
            }
        }

        // Horizontal layouts space the buttons by the small spacing dimension, while the vertical
        // column adds no spacing.
        FabShowType.LEFT, FabShowType.RIGHT -> Row(
            modifier = modifier.wrapContentSize(),
            horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // LEFT places the item group before the main button in the row, and RIGHT places it
            // after.
            if (option.showType == FabShowType.LEFT) {
                AnimatedVisibility(
                    visible = fabState.value == FabState.Expanded,
                    enter = fadeIn() + expandHorizontally(),
                    exit = fadeOut() + shrinkHorizontally(),
                ) {
                    FabRowEnd(items, defaultOption ?: option, fabState)(this)
                }
            }

            mainFab(
                state = fabState,
                onChange = onChange ?: {},
                option = option,
                icon = icon,
                rotation = rotation,
            )

            if (option.showType == FabShowType.RIGHT) {
                AnimatedVisibility(
                    visible = fabState.value == FabState.Expanded,
                    enter = fadeIn() + expandHorizontally(),
                    exit = fadeOut() + shrinkHorizontally(),
                ) {
                    FabRowStart(items, defaultOption ?: option, fabState)(this)
                }
            }
        }
    }

}

/**
 * Clicking toggles the shared state through toggleState and passes onChange along. The click
 * lambda is remembered per state object and callback.
 */
@JvmStatic
@Composable
fun mainFab(
    state: MutableState<FabState>,
    onChange: (FabState) -> Unit,
    option: FabOption,
    icon: FabIcon,
    rotation: Float
) {
    FloatingActionButton(
        onClick = remember(state, onChange) { { state.toggleState(onChange) } },
        containerColor = option.backgroundTint,
        contentColor = option.iconTint,
    ) {
        MainFabIcon(state, icon, rotation, option)()
    }
}
}
