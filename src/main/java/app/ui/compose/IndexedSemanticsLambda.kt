/*
 * A plain semantics block, not composable, that writes the given drawable resource id into the
 * receiver's drawableId property.
 */
package app.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.compose.units.drawableId

class IndexedSemanticsLambda(
    @DrawableRes private val index: Int,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.drawableId = index
    }
}
