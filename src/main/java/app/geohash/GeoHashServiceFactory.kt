/*
 * Builds a new GeoHashService on each call and ignores the Context.
 */
package app.geohash

import android.content.Context

object GeoHashServiceFactory : (Context) -> GeoHashService {

    override fun invoke(p1: Context): GeoHashService {
        return GeoHashService()
    }
}
