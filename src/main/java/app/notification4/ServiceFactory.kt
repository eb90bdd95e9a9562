/*
 * Builds an AppNotificationService from a Context; CONSTRUCTOR is the shared factory the service's
 * companion SingletonHolder uses.
 */
package app.notification4

import android.content.Context

class ServiceFactory : (Context) -> AppNotificationService {
    override fun invoke(context: Context): AppNotificationService {
        return AppNotificationService(context)
    }

    companion object {
        val CONSTRUCTOR: ServiceFactory = ServiceFactory()
    }
}
