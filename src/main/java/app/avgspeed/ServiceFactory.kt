package app.avgspeed

import android.content.Context

/** Creates an [AvgSpeedCheckDataService] for a context. */
object ServiceFactory : (Context) -> AvgSpeedCheckDataService {
    /**
     * Serves as the constructor passed to the companion's SingletonHolder.
     */
    override fun invoke(context: Context): AvgSpeedCheckDataService =
        AvgSpeedCheckDataService(context)
}
