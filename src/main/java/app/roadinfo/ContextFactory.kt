/*
 * Builds a new RoadInfoService for each context passed in.
 */
package app.roadinfo

import android.content.Context

internal class ContextFactory : (Context) -> RoadInfoService {
    override fun invoke(p1: Context): RoadInfoService {
        return RoadInfoService(p1)
    }
}
