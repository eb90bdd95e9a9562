/*
 * Builds an account API client from the context and returns its subscriptions.
 */
package dravelio

import android.content.Context
import nl.talririx.account.data.api.AccountAPI

suspend fun fetchSubscriptions(context: Context) =
    AccountAPI.create(context).getSubscriptions()
