package app.whatsnew2

import android.app.Activity
import androidx.fragment.app.FragmentManager
import app.logging.LogTags
import app.plugins.Plugin

/** A what's-new item: each item says when it is available and shows its own screen. */
abstract class WhatsNewBaseScreen : Plugin {
    /** Items call this first when they show; it logs which item is shown. */
    override fun show(activity: Activity, manager: FragmentManager) {
        LogTags.whatsNewLog.info("[WhatsNew] showing $id")
    }
}
