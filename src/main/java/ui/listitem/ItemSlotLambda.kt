/*
 * Bundles the inputs for one of two composable bodies behind a single invoke operator, chosen by
 * the private kind that each secondary constructor sets. The first constructor supplies a
 * ColumnScope and item list, and the second supplies dialog content and a view model. The fields
 * the chosen branch does not use stay null, and invoke force-unwraps only the fields that belong
 * to its own branch.
 */
package ui.listitem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.valsaza.SpacingValsaZa
import app.ui.compose3.ThemeUtils
import app.ui.dialogs.ConfirmationDialogViewModel
import app.ui.dialogs.DialogContent
import app.ui.dialogs.ModelCloseAction
import theme3.FMXTheme

/**
 * Composable slot used in two places: kind 0 lays out the icon header items in a
 * centered flow row, kind 1 renders the confirmation dialog body.
 */
class ItemSlotLambda private constructor(
    private val kind: Int,
    val modifier: Modifier,
    private val columnScope: ColumnScope?,
    private val items: List<*>?,
    val content: ConfirmationDialogViewModel.ConfirmationDialogContent?,
    val viewModel: ConfirmationDialogViewModel?,
) {
    /**
     * Sets kind 0, with the dialog content and view model left null.
     */
    constructor(
        columnScope: ColumnScope,
        modifier: Modifier,
        items: List<*>,
    ) : this(0, modifier, columnScope, items, null, null)

    /**
     * Sets kind 1, with the column scope and items left null.
     */
    constructor(
        modifier: Modifier,
        content: ConfirmationDialogViewModel.ConfirmationDialogContent,
        viewModel: ConfirmationDialogViewModel,
    ) : this(1, modifier, null, null, content, viewModel)

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke() {
        // Only the two constructors set kind, so it is 0 or 1, and any value other than 0 falls to
        // the dialog branch.
        when (kind) {
            0 -> {
                // These !! cannot fail here, because kind 0 comes only from the constructor that
                // takes non-null scope and items.
                val scope = columnScope!!
                val rowItems = items!!
                val top = FMXTheme.dimensions.spacing.medium
                val bottom = ThemeUtils.getSpacing()
                val paddedModifier = modifier.padding(top = top, bottom = bottom)
                // align(CenterHorizontally) is a ColumnScope modifier extension, so it must be
                // built inside the captured scope.
                val alignedModifier = with(scope) { paddedModifier.align(Alignment.CenterHorizontally) }
                val arrangement = Arrangement
                // Items wrap onto new lines when the width runs out, and each line is spaced by
                // the ThemeUtils gap and centered horizontally.
                FlowRow(
                    modifier = alignedModifier,
                    horizontalArrangement = arrangement.spacedBy(
                        ThemeUtils.getSpacing(),
                        Alignment.CenterHorizontally,
                    ),
                    verticalArrangement = SpacingValsaZa.verticalSpacing(arrangement),
                ) {
                    with(IconHeaderFlowContent(rowItems)) { invoke() }
                }
            }
            else -> {
                val content = content!!
                val viewModel = viewModel!!
                // A missing description reaches DialogContent as an empty string, never null.
                val desc = content.description ?: ""
                // Keyed on viewModel, the same close action survives recompositions, and a new one
                // is made only when the view model changes.
                val onClose = remember(viewModel) { ModelCloseAction(viewModel) }
                DialogContent(modifier, content, desc, onClose)
            }
        }
    }
}
