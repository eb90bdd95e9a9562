/*
 * Routes Insider SDK callbacks to navigation. For deeplink callbacks it opens an external URL in
 * another app, an internal URL in InAppBrowserActivity, or a nested data.deeplink through
 * InsiderAnalytics. In-app click callbacks only use the nested data form. Other types are just
 * logged. As a ListenerSet event, it reports delegate to listeners as a PreloadException, so
 * delegate must match whichever role is used.
 */
package androidx.media3.exoplayer.source.preload

import app.insider.InsiderAnalytics
import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import androidx.media3.common.util.ListenerSet
import com.useinsider.insider.InsiderCallback
import com.useinsider.insider.InsiderCallbackType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.log2.AppLog
import nl.talririx.features.inappbrowser.InAppBrowserActivity
import nl.talririx.route_guidance.extensions.getStringOrNull
import org.json.JSONObject

class InsiderCallbackHandler(
    @JvmField val delegate: Any
): ListenerSet.Event<PreloadManagerListener>, InsiderCallback {
    override fun doAction(json: JSONObject?, type: InsiderCallbackType?) {
        val insiderAnalytics = delegate as InsiderAnalytics
        val mContext = insiderAnalytics.application
        AppLog.write("[Insider] Received callback of type $type")
        // A null type matches no branch and falls to the final else.
        when (type) {
            InsiderCallbackType.DEEPLINK -> {
                // A DEEPLINK callback with null json throws NullPointerException here.
                val payload = json!!

                // Keys are checked in order, so a payload holding both ins_dl_external and
                // ins_dl_internal opens only the external link.
                if (payload.has("ins_dl_external")) {
                    val link = payload.getString("ins_dl_external")
                    // The context comes from the application rather than an activity, so
                    // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from it.
                    mContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    "[Insider] Opened external URL $link".let { message ->
                        AppLog.logger()?.info(message)
                        // The activity has already started, so a Crashlytics failure here is
                        // caught and logged as a warning.
                        try {
                            FirebaseCrashlytics.getInstance().log(message)
                        } catch (e: IllegalStateException) {
                            AppLog.w("Exception logging to firebase crashlytics", e)
                        }
                    }
                } else if (payload.has("ins_dl_internal")) {
                    val link = payload.getString("ins_dl_internal")
                    mContext.startActivity(
                        Intent(mContext, InAppBrowserActivity::class.java)
                            .setData(link.toUri())
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                    "[Insider] Opened internal URL $link".let { message ->
                        AppLog.logger()?.info(message)
                        try {
                            FirebaseCrashlytics.getInstance().log(message)
                        } catch (e: IllegalStateException) {
                            AppLog.w("Exception logging to firebase crashlytics", e)
                        }
                    }
                } else if (payload.has("data")) {
                    val data = payload.getJSONObject("data")

                    // If the data object has no deeplink string, getStringOrNull yields null and
                    // the Elvis branch logs the data instead.
                    data.getStringOrNull("deeplink")?.let(insiderAnalytics::openDeeplink)
                        ?: AppLog.write("[Insider] Inner data object found, but no deeplink: $data")
                } else AppLog.write("[Insider] Data type not handled: $json")
            }
            // Both click kinds share one handler, and a null json throws as in the deeplink
            // branch.
            InsiderCallbackType.IN_APP_CLICK,
            InsiderCallbackType.IN_APP_BUTTON_CLICK -> {
                val payload = json!!

                if (payload.has("data")) {
                    val data = payload.getJSONObject("data")

                    data.getStringOrNull("deeplink")?.let(insiderAnalytics::openDeeplink)
                        ?: AppLog.write("[Insider] Inner data object found, but no deeplink: $data")
                } else AppLog.write("[Insider] In-app click data type not handled: $json")
            }
            else -> AppLog.write("[Insider] Callback type not handled: $type")
        }
    }

    /**
     * Each listener receives the same delegate cast to PreloadException.
     */
    override fun invoke(listener: PreloadManagerListener) = listener.onError(delegate as PreloadException)
}
