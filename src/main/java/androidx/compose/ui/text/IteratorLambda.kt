/*
 * Index 0 delegates to D, index 1 returns readScopeState for a ComposeScope, and any other index
 * returns a new iterator over a Sequence. A wrong or null argument throws at its cast.
 */
package androidx.compose.ui.text

import ble.ComposeScope
import nl.talririx.features.bledevices.models.data.TalririxOne

class IteratorLambda(
    val index: Int
) :
    (Any?) -> Any? {
    override fun invoke(iterable: Any?): Any? {
        return when (index) {
            0 -> {
                D(iterable)
            }

            1 -> {
                TalririxOne.readScopeState(iterable as ComposeScope)
            }

            else -> {
                iterable as Sequence<*>
                iterable.iterator()
            }
        }
    }
}
