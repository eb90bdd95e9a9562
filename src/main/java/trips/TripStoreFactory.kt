package trips

import android.content.Context

/**
 * Lets TripStoreFactory be passed as a (Context) -> TripStore creator that simply calls the
 * TripStore constructor.
 */
internal object TripStoreFactory : Function1<Context, TripStore> {
    override fun invoke(holder: Context): TripStore {
        return TripStore(holder)
    }
}
