/*
 * Runs ParseUtil's subscription validation, then delivers its Boolean result to the optional
 * callback on the main dispatcher.
 */
package dravelio

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun validateSubscriptionsCoroutine(
    context: Context,
    callback: ((Boolean) -> Unit)?
) {
    val result = ParseUtil.validateSubscriptions(context)

    withContext(Dispatchers.Main) {
        callback?.invoke(result)
    }
}
