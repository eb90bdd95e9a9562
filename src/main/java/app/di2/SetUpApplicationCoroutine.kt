/*
 * Obtains the route data source through a Hilt entry point on the application and starts its
 * initial work in the caller's coroutine context.
 */
package app.di2

import dagger.hilt.EntryPoints
import nl.talririx.TalririxApplication
import data.repositories.RouteSourceProvider

internal object SetUpApplicationCoroutine {
    suspend fun run(application: TalririxApplication) {
        val routeSourceProvider = EntryPoints.get(application, RouteSourceProvider::class.java)
        val routeSource = routeSourceProvider.getDataSource()
        routeSource.initWork()
    }
}
