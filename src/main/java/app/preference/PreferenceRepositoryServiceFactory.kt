/*
 * Creates a fresh PreferenceRepositoryService, serving as the companion holder's instance block.
 */
package app.preference

import android.content.Context

object PreferenceRepositoryServiceFactory : (Context) -> PreferenceRepositoryService {
   override fun invoke(context: Context) = PreferenceRepositoryService(context)
}
