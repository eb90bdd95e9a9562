/*
 * Supplies bottom-sheet content that draws nothing and ignores its padding, composer and change
 * flags.
 */
package app.parking.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer

class EmptyBottomSheetContent : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
    }
}
