/*
 * Function object that builds a new ServiceRegistry from each Context it receives.
 */
package app.service.hub

import android.content.Context

object TaskManagerFactory : (Context) -> ServiceRegistry {
    override fun invoke(context: Context): ServiceRegistry = ServiceRegistry(context)
}
