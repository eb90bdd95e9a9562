package androidx.navigation.compose

import android.content.Intent
import androidx.navigation.NavBackStackEntry

// Runs one of several lambda bodies, chosen by [a].
class t(@JvmField val a: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // Any a other than 0 only checks that the argument is an Intent and returns Unit.
        return when (a) {
            0 -> NavHostKt.c(arg as NavBackStackEntry)
            else -> {
                arg as Intent
                Unit
            }
        }
    }
}
