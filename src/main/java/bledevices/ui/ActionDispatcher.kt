/*
 * Zero-argument function object whose kind picks the action: 0 returns a pager's current page, 1
 * runs a stored lambda, and any other kind stores a new random ID through PrefKeys.fcdId.
 */
package bledevices.ui

import androidx.compose.foundation.pager.PagerState
import app.progress.PrefKeys
import app.reports.actions.TestMeisterViewModel
import java.util.UUID

class ActionDispatcher(val target: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> return (target as PagerState).currentPage
            1 -> {
                return (target as () -> Unit).invoke()
            }
            else -> {
                (target as TestMeisterViewModel).apply {
                    // UUID.randomUUID gives 36 characters; stripping the four hyphens stores 32
                    // hex characters.
                    PrefKeys.fcdId.putString(application.applicationContext, UUID.randomUUID().toString().replace("-", ""))
                }
            }
        }
        return Unit
    }
}
