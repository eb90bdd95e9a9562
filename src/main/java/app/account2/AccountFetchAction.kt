/*
 * Runs one of two actions chosen by method: 0 builds an AccountAPI from the target
 * AccountManager's context, and any other value sends UiEvent.Close to target.
 */
package app.account2

import app.events.UiEvent
import nl.talririx.account.data.api.AccountAPI

public class AccountFetchAction(
    private val target: Any?,
    private val method: Int
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (method) {
            0 -> AccountAPI.create((target as AccountManager).context)
            else -> {
                (target as (UiEvent) -> Unit).invoke(UiEvent.Close)
                Unit
            }
        }
    }
}
