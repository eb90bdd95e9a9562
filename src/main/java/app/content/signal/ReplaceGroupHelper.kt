package app.content.signal

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ReplaceGroupHelper() {

    companion object {
        /** Opens a replace group with [key] and returns [integer] unchanged. */
        fun unboxIntAndStartGroup(integer: Int, modifier: Modifier, tag: String, composer: Composer, key: Int): Int {
            val integerValue = integer
            // Each call opens a group that the caller must close with endReplaceGroup.
            composer.startReplaceGroup(key)
            return integerValue
        }
    }
}
