package galnomex

import android.content.Context

/**
 * Creator function object. Each call returns a new UserGalnoMexTask bound to the given
 * context.
 */
object ServiceFactory : Function1<Context, UserGalnoMexTask> {
    override fun invoke(context: Context): UserGalnoMexTask {
        return UserGalnoMexTask(context)
    }
}
