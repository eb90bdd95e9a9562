package app.update

import android.content.Context
import app.lazy.SingletonHolder
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.InstallStatus

class InAppUpdateManager(context: Context) {
    companion object {
        val holder = Holder(::InAppUpdateManager)

        fun getInstance(context: Context): InAppUpdateManager = holder.getInstance(context)
    }

    // The factory keeps one shared update component per process and hands out its manager.
    val manager: AppUpdateManager = AppUpdateManagerFactory.create(context.applicationContext ?: context)

    val updater = Updater()

    inner class Updater {
        /**
         * Asks Play for the update state; an update that has finished downloading is installed.
         */
        fun checkForUpdate() {
            manager.appUpdateInfo.addOnSuccessListener { info ->
                if (info.installStatus() == InstallStatus.DOWNLOADED) {
                    manager.completeUpdate()
                }
            }
        }
    }

    class Holder(creator: (Context) -> InAppUpdateManager) : SingletonHolder<InAppUpdateManager>(creator)
}
