package app.bottomsheet

import app.settings.navigation.asContent
import android.content.Context
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.dialogs.UserPinConfirmSelectionDialogViewModel
import app.ui.pager2.SpacerItem
import nl.talririx.fmcore.models.enums.UserPin

/**
 * Serves as the content builder of a lazy grid. Calling it with a LazyGridScope adds one keyed
 * block of pin items, or two blocks when pro pins are hidden, and then one full-width spacer item.
 */
class PinGridContent(
    val pins: Array<UserPin>,
    val showProPins: State<Boolean>,
    val onPinClick: UserPinViewModel,
    val onProClick: UserPinConfirmSelectionDialogViewModel,
    val selectedState: State<nl.talririx.fmcore.models.enums.UserPin?>,
    val context: Context,
) : Function1<LazyGridScope, Unit> {

    override fun invoke(scope: LazyGridScope) {
        // The branch is picked from showProPins.value once, at the time invoke runs, and holds for
        // the whole call.
        if (showProPins.value) {
            // Every selectable pin goes into a single block in array order, pro-only pins
            // included.
            val pinsPro = pins.filter { it.isSelectable }.toList()

            // Item keys are pin names, so each pin in a block needs a distinct name.
            scope.items(
                count = pinsPro.count(),
                key = { index -> pinsPro[index].name },
                itemContent = composableLambdaInstance(-1117249557, true,
                    UserPinGridItemCallback(
                        ArrayList(pinsPro),
                        onPinClick,
                        onProClick,
                        selectedState)
                ).asContent<@Composable LazyGridItemScope.(Int) -> Unit>()
            )
        } else {
            // Free pins come before pro-only ones. For example, pins A (free), B (pro-only) and C
            // (not selectable) give a free block [A] and a pro block [B], and C is left out.
            val pinsFree = pins.filter { it.isSelectable && !it.isProOnly}.toList()

            scope.items(
                count = pinsFree.count(),
                key = { index -> pinsFree[index].name },
                itemContent = composableLambdaInstance(-1117249557, true,
                    UserPinItemsLambda(
                        ArrayList(pinsFree),
                        onPinClick,
                        onProClick,
                        selectedState)
                ).asContent<@Composable LazyGridItemScope.(Int) -> Unit>()
            )

            // This block uses a different item composable from the free block, which is given the
            // context in place of onProClick.
            val pinsOnlyPro = pins.filter { it.isSelectable && it.isProOnly }.toList()

            scope.items(
                count = pinsOnlyPro.count(),
                key = { index -> pinsOnlyPro[index].name },
                itemContent = composableLambdaInstance(-1117249557, true, UserPinGridItem(ArrayList(pinsOnlyPro), onPinClick, context, selectedState)).asContent<@Composable LazyGridItemScope.(Int) -> Unit>()
            )
        }
        // Footer spanning the whole row below the pins
        scope.item(span = { GridItemSpan(maxLineSpan) }) {
            // SpacerItem receives the same showProPins state object, along with 0.
            with(SpacerItem(showProPins, 0)) { invoke() }
        }
    }
}
