/*
 * Shows a bottom sheet that warns about a wrong-way driver and closes itself ten seconds after
 * being shown. createBinding checks that the layout holds every expected view before building the
 * binding. setUp then adapts the overtaking hint for countries that do not drive on the right.
 * show starts the countdown and hide cancels it, so after a hide the next show gets a full
 * ten-second window.
 */
package app.ui.clicklisteners

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.config2.CountryFilter
import app.core.coroutines.getLocalizedContext
import app.databinding.WrongWayDriverAlertBinding
import app.ui.sheet.ViewBindingBottomSheetDialog
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.views.RoundedView
import rge.tech.usuarios.R

class WrongWayDriverAlert(context: Context) : ViewBindingBottomSheetDialog<ViewBinding>(context) {

    /**
     * Runs for ten seconds in one-second ticks; only the finish matters, because the ticks do
     * nothing.
     */
    private val countdownTimer = object : CountDownTimer(10000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // no-op
        }

        // Goes through the overridden hide, which also cancels this timer.
        override fun onFinish() {
            hide()
        }
    }

    override fun setUp() {
        (binding as WrongWayDriverAlertBinding).apply {
            // When the country does not drive on the right, the overtake icon is swapped for a
            // mirrored one, and its text for the alternate description taken from the localized
            // context.
            if (!UserCountries.drivesRightHandSide(CountryFilter.country)) {
                overtakeIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_overtake_flipped,
                    ),
                )
                overtakeText.text = context.getLocalizedContext().getString(
                    R.string.wdw_notification_description_uk,
                )
            }

            closeBtn.setOnClickListener { dismiss() }
        }
    }

    override fun createBinding(): ViewBinding {
        // Inflated with no parent, so the root's layout params are not applied until the view is
        // attached.
        val view = LayoutInflater.from(context).inflate(R.layout.bottomsheet_wrong_way_driver_alert, null, false)
        // missingId always holds the ID being checked, so when a lookup fails, the exception below
        // names the first absent view; for example, a layout without distanceText fails with that
        // view's resource name.
        var missingId = R.id.barrierHeadlights
        // Every ID is checked in a fixed order, but only the root, closeBtn, overtakeIcon and
        // overtakeText go into the binding.
        if (ViewBindings.findChildViewById<Barrier>(view, R.id.barrierHeadlights) != null) {
            // Looked up without being required
            ViewBindings.findChildViewById<Barrier>(view, R.id.barrierOvertake)
            missingId = R.id.closeBtn
            val closeBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.closeBtn)
            if (closeBtn != null) {
                // Looked up without being required
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.content)
                missingId = R.id.distanceIcon
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.distanceIcon) != null) {
                    missingId = R.id.distanceText
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.distanceText) != null) {
                        missingId = R.id.headLightIcon
                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.headLightIcon) != null) {
                            missingId = R.id.headLightText
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.headLightText) != null) {
                                missingId = R.id.icon
                                if (ViewBindings.findChildViewById<ImageView>(view, R.id.icon) != null) {
                                    missingId = R.id.overtakeIcon
                                    val overtakeIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.overtakeIcon)
                                    if (overtakeIcon != null) {
                                        missingId = R.id.overtakeText
                                        val overtakeText = ViewBindings.findChildViewById<TextView>(view, R.id.overtakeText)
                                        if (overtakeText != null) {
                                            missingId = R.id.root
                                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.root) != null) {
                                                missingId = R.id.topContainer
                                                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.topContainer) != null) {
                                                    // The root view is cast to RoundedView, so a layout
                                                    // with a different root type fails here with a
                                                    // ClassCastException instead.
                                                    return WrongWayDriverAlertBinding(
                                                        view as RoundedView,
                                                        closeBtn,
                                                        overtakeIcon,
                                                        overtakeText,
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun show() {
        super.show()
        countdownTimer.start()
    }

    /**
     * Cancelling here stops a pending finish from hiding again, and the next show starts the
     * countdown over.
     */
    override fun hide() {
        super.hide()
        countdownTimer.cancel()
    }
}
