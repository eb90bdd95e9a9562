/*
 * Zero-argument factory keyed by a: 0 delegates to SafeActivityEmbeddingComponentProvider.e, and
 * every other value builds ResourceDimens from the MainViewModel's context resources.
 */
package androidx.window.embedding

import nl.talririx.fmx.activities.main.MainViewModel
import app.main.ui.ResourceDimens

class w1_2(@JvmField val b: Any, @JvmField val a: Int) : Function0<Any> {
    override operator fun invoke(): Any {
        return when (a) {
            0 -> SafeActivityEmbeddingComponentProvider.e(b as SafeActivityEmbeddingComponentProvider)
            else -> {
                ResourceDimens((b as MainViewModel).context.resources)
            }
        }
    }
}
