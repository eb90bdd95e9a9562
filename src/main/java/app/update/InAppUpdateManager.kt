package app.update

import android.content.Context
import app.lazy.SingletonHolder
import com.google.android.play.core.appupdate.a_2
import com.google.android.play.core.appupdate.b
import com.google.android.play.core.appupdate.g_2
import com.google.android.play.core.appupdate.p

class InAppUpdateManager(context: Context) {
    companion object {
        val holder = Holder(::InAppUpdateManager)
    }

    val manager: a_2

    init {
        // The shared update component is created once per process and then asked for the manager.
        val component: p =
            synchronized(b::class.java) {
                // Locking on this class means concurrent constructors build only one shared
                // component.
                if (b.a == null) {
                    // The application context is preferred, so the shared component does not keep
                    // hold of a short-lived context.
                    b.a = p(g_2(context.applicationContext ?: context))
                }
                b.a
            }
        manager = component.a.zza() as a_2
    }

    class Holder(creator: (Context) -> InAppUpdateManager) : SingletonHolder<InAppUpdateManager>(creator)
}
