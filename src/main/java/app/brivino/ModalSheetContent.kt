/*
 * Composable sheet body that draws the modal sheet inside its i0 scope. It first passes h0_2.c a
 * modifier carrying a content description, along with fade-in and fade-out transitions. It then
 * passes h0_2.d the caller's modifier, a rounded shape, theme colors and a remembered
 * SheetBodyContent lambda. Change flags derived from p3 decide whether this body runs or the whole
 * group is skipped.
 */
package app.brivino

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.cache
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import border.state.BorderCrossingUiState
import colors.sheetBackgroundColor
import com.composables.core.ModalBottomSheetState
import app.composables4.ContentDescriptionSetter
import app.sheet.h0_2
import app.sheet.i0
import kotlinx.coroutines.CoroutineScope
import theme3.AppTheme
import theme3.FMXTheme

class ModalSheetContent(
    private val modifier: Modifier,
    private val viewModel: BriviNoViewModel,
    private val countryIndex: State<Int>,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val sheetOffset: Long,
    private val uiState: State<BorderCrossingUiState>
) : (i0, Composer, Int) -> Unit {
    override fun invoke(
        p1: i0,
        p2: Composer,
        p3: Int
    ) {
        // Record whether the sheet scope changed since the last composition
        var dirty = p3
        // A zero value under mask 6 means the caller sent no change information for p1, so it is
        // compared here: bit 8 selects an identity comparison instead of equality. The result sets
        // bit 4 if p1 changed and bit 2 if it did not.
        if ((dirty and 6) == 0) {
            val scopeChanged = if ((dirty and 8) == 0) p2.changed(p1) else p2.changedInstance(p1)
            dirty = dirty or if (scopeChanged) 4 else 2
        }
        // For example, p3 = 16 with an unchanged p1 gives dirty = 18, and 18 masked with 0x13 is
        // 18, so the body is skipped. p3 = 0 with a changed p1 gives dirty = 4, so the body runs.
        if (p2.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            // With a false key, the cache builds the setter once and reuses it on every later
            // recomposition.
            val semanticsSetter = p2.cache(false) { ContentDescriptionSetter(1) }
            val semanticsModifier = Modifier.semantics(properties = semanticsSetter)
            // Only p1's change bits (mask 0xe) are ORed into the flags passed to both h0_2 calls.
            val scopeFlags = dirty and 0xe
            h0_2.c(
                p1,
                semanticsModifier,
                0L,
                fadeIn(),
                fadeOut(),
                p2,
                0x6c08 or scopeFlags
            )
            val backgroundColor = sheetBackgroundColor(p2, 0)
            val contentColor = FMXTheme.colors.textPrimary
            // Only the top corners are rounded
            val shape = RoundedCornerShape(
                topStart = AppTheme.current(p2, 0).shapes.large,
                topEnd = AppTheme.current(p2, 0).shapes.large
            )
            // rememberComposableLambda keeps one lambda instance under this key and updates its
            // block to the new SheetBodyContent on each run.
            val content = rememberComposableLambda(
                -1516371407,
                true,
                SheetBodyContent(
                    viewModel,
                    countryIndex,
                    scope,
                    sheetState,
                    sheetOffset,
                    uiState
                ),
                p2,
                54
            )
            h0_2.d(
                p1,
                modifier,
                false,
                shape,
                backgroundColor,
                contentColor,
                null,
                content,
                p2,
                scopeFlags or 0x6000008
            )
        } else {
            // Inputs are unchanged, so the previously composed output is kept.
            p2.skipToGroupEnd()
        }
    }
}
