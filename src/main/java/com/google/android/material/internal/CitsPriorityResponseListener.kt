/*
 * Serves two unrelated listener roles and keeps no state between calls. As an animation update
 * listener, it copies the animator's current value into the view's alpha. As a priority response
 * listener, it logs each TLCPriority's tlc value to the app logger and to Crashlytics, then posts
 * the same object onto the VRI priority bus.
 */
package com.google.android.material.internal

import android.animation.ValueAnimator
import android.view.View
import androidx.compose.ui.graphics.vector.PathBuilder
import landeto.cits.sdk.core.interfaces.PriorityResponseListener
import landeto.cits.sdk.core.model.response.TLCPriority
import app.log2.AppLog
import nl.talririx.fmcore.data.enums.VRIStateEnum
import nl.talririx.fmcore.models.eventbuses.cits.VRIPriorityBus
import com.google.firebase.crashlytics.FirebaseCrashlytics
class CitsPriorityResponseListener : MultiViewUpdateListener.Listener, PriorityResponseListener {

    companion object {
        /**
         * Appends a relative vertical line, closes the subpath, then starts a new subpath at (x,
         * y) with a relative horizontal line, so the horizontal segment is not joined to the
         * closed shape.
         */
        @JvmStatic
        fun b(builder: PathBuilder, dy: Float, x: Float, y: Float, dx: Float) {
            builder.verticalLineToRelative(dy)
            builder.close()
            builder.moveTo(x, y)
            builder.horizontalLineToRelative(dx)
        }
    }

    override fun onAnimationUpdate(animator: ValueAnimator, view: View) {
        // The cast assumes a Float-valued animator; an Int-valued one throws ClassCastException
        // here.
        view.alpha = animator.animatedValue as Float
    }

    override fun onPriorityResponse(tlcPriority: TLCPriority) {

        AppLog.getDefaultLogger()?.info(
            "[CITS] [" +
                    VRIStateEnum.ADD +
                    "-EVENT] TLCPriority: [tlc " +
                    tlcPriority.tlc +
                    "]"
        )
        // An IllegalStateException from Crashlytics is logged and swallowed so the bus post below
        // still runs.
        try {
            FirebaseCrashlytics.getInstance().log(
                "[CITS] [" +
                        VRIStateEnum.ADD +
                        "-EVENT] TLCPriority: [tlc " +
                        tlcPriority.tlc +
                        "]"
            )
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable(
                "Exception logging to firebase crashlytics",
                e
            )
        }

        val vriBus = VRIPriorityBus.INSTANCE.busVRIPriority
        vriBus.post(tlcPriority)

    }

}
