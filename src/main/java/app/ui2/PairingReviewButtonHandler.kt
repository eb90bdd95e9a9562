/*
 * Wraps three unrelated callbacks in one function object, chosen by an integer kind, so one class
 * can act as a size listener, a device-button listener or a motion-error listener. The review
 * branch reacts only to a push of the blue or red button. It switches the view model to the thanks
 * screen, animates the binding's views, plays a sound through the BLE manager and logs which
 * button was pressed. The fragment's initialized flag is the shared state that picks between the
 * first-press animation and the repeat animation.
 */
package app.ui2

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize
import app.analytics2.AnalyticsLogger
import app.databinding.PairingReviewBinding
import nl.talririx.features.bledevices.models.data.TalririxDeviceButtonEvent
import nl.talririx.features.bledevices.models.data.dot.TalririxDot
import nl.talririx.features.bledevices.models.data.two.screen.enums.TalririxTwoScreen
import nl.talririx.features.bledevices.models.enums.AlarmSounds
import nl.talririx.features.bledevices.views.fragments.pairing.TalririxDevicePairingReviewFragment
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.managers.ble.BleDeviceManager
import pairing.PulseAnimatorListener
import app.core.coroutines.ViewUtils

/**
 * Dispatches on kind: 0 stores a measured height, 1 handles a device button event for the review
 * fragment, and any other kind passes a Throwable to TalririxDot.onMotionError. A target or
 * value of the wrong type throws ClassCastException.
 */
internal class PairingReviewButtonHandler(
    private val target:Any,
    private val kind:Int,
) : (Any?) -> Any? {

    /**
     * Kinds 0 and 1 return Unit, and any other kind returns whatever onMotionError returns.
     */
    override fun invoke(value:Any?): Any? = when (kind) {
        0 -> {
            val state = target as MutableIntState
            // Only the height is kept, so IntSize(320, 48) stores 48 and the width is dropped.
            state.intValue = (value as IntSize).height
            Unit
        }

        1 -> {
            val that = target as TalririxDevicePairingReviewFragment
            val event = value as TalririxDeviceButtonEvent
            if (event.isBlueButton() || event.isRedButton()) {
                if (event.isPushed()) {
                    that.viewModel.showScreen(TalririxTwoScreen.THANKS)
                    // When binding is null the animations are skipped, but the screen change above
                    // and the sound and logging below still run.
                    val view = that.binding as PairingReviewBinding?
                    if (null != view) {
                        val starIcon = view.smileyTextView
                        // The flag is cleared before animating, so only the first handled press
                        // swaps the instruction texts for the thank-you text, and every later
                        // press takes the else branch.
                        if (that.initialized) {
                            that.initialized = false
                            ViewUtils.setVisible(view.descriptionText, false, false)
                            ViewUtils.setVisible(view.validateText, false, false)
                            ViewUtils.setVisible(view.exampleText, false, false)
                            view.fmOneImageView.animate().alpha(0f).start()
                            ViewUtils.setVisible(view.thankyouTextView, true, false)
                            // Alpha is set to 0 before the view becomes visible, so the smiley
                            // fades in instead of appearing at full opacity.
                            starIcon.alpha = 0f
                            starIcon.visibility = View.VISIBLE
                            starIcon.animate().alpha(1f).start()
                        } else {
                            // Later presses rock the smiley between -45 and 45 degrees twice and
                            // back to 0 within one second.
                            ObjectAnimator.ofFloat(
                                starIcon,
                                "rotation",
                                0f, -45f, 45f, -45f, 45f, 0f
                            ).apply {
                                duration = 1000
                                start()
                            }
                            // Alongside the rotation, a value runs 1 to 1.5 to 1 over one second,
                            // and each step goes to a PulseAnimatorListener built with the
                            // binding.
                            ValueAnimator.ofFloat(1f, 1.5f, 1f).apply {
                                addUpdateListener(PulseAnimatorListener(view))
                                duration = 1000
                                start()
                            }
                        }
                    }
                    that.context?.let {
                        val ble = BleDeviceManager.getInstance(it)
                        ble.playSound(AlarmSounds.CLUSTER_H) {}
                        // The parameter is "blue" for the blue button, and otherwise "red", which
                        // here can only be the red one.
                        that.context?.let {
                            // The event name is, for example,
                            // "Talririx_two_pairing_test_rating" when isFmTwoConnected is
                            // true, and "..._one_..." otherwise.
                            AnalyticsLogger.logEventWithParams(
                                context = it,
                                String.format(
                                    "Talririx_%s_pairing_test_rating",
                                    ble.isFmTwoConnected().let { c -> if (c) "two" else "one" }
                                ),
                                StringParam("buttonPressed", if (event.isBlueButton()) "blue" else "red")
                            )
                        }
                    }
                }
            }
            Unit
        }

        else -> (target as TalririxDot).onMotionError(value as Throwable)
    }
}
