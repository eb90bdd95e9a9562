/*
 * Has no target. Kind 0 returns the result of SystemIdInfoDao_Impl.c for the connection. Every
 * other kind sets the receiver's semantics content description to a fixed dialog-title text and
 * returns Unit.
 */
package androidx.work.impl.model

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.sqlite.SQLiteConnection

class DialogTitleSemanticsAction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return SystemIdInfoDao_Impl.c(p1 as SQLiteConnection)
            else -> {
                val semantics = p1 as SemanticsPropertyReceiver
                semantics.contentDescription = "acme dialog title"
                return Unit
            }
        }
    }
}
