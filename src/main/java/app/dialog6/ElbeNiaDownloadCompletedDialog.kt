/*
 * Shows a confirmation dialog after a sound pack finishes downloading, and the dialog closes
 * itself after a six-second countdown. onAttach reads the pack from the arguments, setBinding
 * inflates and checks the layout, and onViewCreated styles the card. That styling covers the
 * background image, circle tint, button color, top margin, completion text and layout background.
 * The lifecycle methods share one countdown timer: onResume starts it, onPause cancels it, each
 * tick writes the remaining seconds into the button, and when it finishes the dialog is dismissed.
 * The close frame and the button both cancel the dialog through listener classes.
 */
package app.dialog6

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.core.coroutines.dpToPx
import app.databinding.CircleCardItemBinding
import app.dialog.BaseViewBindingDialog
import nl.talririx.models.enums.SoundPacks
import nl.talririx.views.CircleBackgroundImageView
import rge.tech.usuarios.R

@StabilityInferred(parameters = 0)
class ElbeNiaDownloadCompletedDialog : BaseViewBindingDialog() {

    /**
     * onAttach assigns this, and onViewCreated reads it several times.
     */
    private lateinit var elbenia: SoundPacks

    @JvmField
    val countdownTimer = object : CountDownTimer(6000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val binding = binding as CircleCardItemBinding
            // Integer division rounds down, so 6000 ms shows 6 and 4990 ms shows 4; the button's
            // label comes only from these ticks.
            binding.titleText.text = getString(R.string.action_close_countdown, (millisUntilFinished / 1000).toString())
        }

        override fun onFinish() {
            // dismissAllowingStateLoss lets the timeout close the dialog even after its state has
            // been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the pack or the arguments are missing, this cast throws, so the caller must always
        // supply ARGS_ELBENIA.
        elbenia = arguments?.getSerializable("ARGS_ELBENIA") as SoundPacks
        // getBoolean returns false for an absent key, so true is used only when there are no
        // arguments.
        resetOrientation = arguments?.getBoolean("ARGS_RESET_ORIENTATION") ?: true
    }

    override fun onResume() {
        super.onResume()

        // start() begins a full new run, so a dialog that is paused and then resumed counts down
        // again from 6.
        countdownTimer.start()
    }

    override fun onPause() {
        // Because the timer is cancelled here, it only runs while the dialog is resumed, and
        // onFinish cannot dismiss the dialog while it is paused.
        countdownTimer.cancel()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as CircleCardItemBinding
        val card = binding.card
        val backgroundImage = binding.icon
        backgroundImage.setImageDrawable(elbenia.getBackground(view.context))
        val root = binding.frame
        // frame is bound to elbeNiaDialogCompletedClose, and tapping it cancels the dialog.
        root.setOnClickListener(CancelDialogListener(this))

        val backgroundCircle = binding.circleImage

        // This uses the same dark and light grouping as ElbeNiaBuyDialog.
        when (elbenia) {
            SoundPacks.OLAV_MOL, SoundPacks.ENZO_KNOL -> {
                backgroundCircle.background = ContextCompat.getDrawable(view.context, R.drawable.black_circle_bg)
                backgroundCircle.alpha = 0.5F
            }

            SoundPacks.DEFAULT, SoundPacks.BRABO, SoundPacks.JE_BROER -> {
                backgroundCircle.background = ContextCompat.getDrawable(view.context, R.drawable.white_circle_bg)
                backgroundCircle.alpha = 0.1F
            }
        }

        // titleText is bound to elbeNiaDialogCompletedButton. Its text comes only from the timer
        // ticks.
        val button = binding.titleText
        button.setTextColor(ContextCompat.getColor(view.context, elbenia.getButtonColor()))
        button.setOnClickListener(CancelDialogClickListener(this))
        val layoutParams = card.layoutParams as ViewGroup.MarginLayoutParams
        // As in the buy dialog, the filler height is cut to whole pixels and 16dp is added, so
        // 40.7 px at density 2 gives 72 px.
        layoutParams.topMargin = (view.context.resources.getDimension(R.dimen.top_filler_height).toInt() + 16.dpToPx()).toInt()
        card.layoutParams = layoutParams

        val title = binding.titleSecond
        title.text = elbenia.getDownloadCompletedText(title.context)
        // Visibility is forced on here, whatever the layout sets for this view.
        title.isVisible = true

        // getBoolean is not involved here: getBackground is called once for the check and once
        // more for the value; a null result falls back to a gradient that runs from top-left to
        // bottom-right between the pack's two gradient colors.
        binding.layout.background = if (elbenia.getBackground(view.context) != null) {
            elbenia.getBackground(view.context)
        } else {
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                intArrayOf(
                    ContextCompat.getColor(view.context, elbenia.getGradientsRes().first),
                    ContextCompat.getColor(view.context, elbenia.getGradientsRes().second),
                )
            ).apply {
                // The corners are rounded by 10dp, and the InsetDrawable then pulls the gradient
                // 16dp in from every side of the layout's bounds.
                cornerRadius = 10.dpToPx()
            }.let {
                InsetDrawable(it, 16.dpToPx().toInt())
            }
        }
    }

    // Looks up every required view and reports the first one that is missing.
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_sound_pack_download_background_completed, container, false)
        // missingId always holds the id currently being looked up, so a null lookup reports
        // exactly that view.
        var missingId = R.id.elbeNiaBackgroundImageCompleted
        val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.elbeNiaBackgroundImageCompleted)
        if (icon != null) {
            missingId = R.id.elbeNiaCardView
            val card = ViewBindings.findChildViewById<CardView>(view, R.id.elbeNiaCardView)
            if (card != null) {
                missingId = R.id.elbeNiaDialogCompletedBackgroundCircle
                val circleImage = ViewBindings.findChildViewById<CircleBackgroundImageView>(view, R.id.elbeNiaDialogCompletedBackgroundCircle)
                if (circleImage != null) {
                    missingId = R.id.elbeNiaDialogCompletedButton
                    val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.elbeNiaDialogCompletedButton)
                    if (titleText != null) {
                        missingId = R.id.elbeNiaDialogCompletedClose
                        val frame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.elbeNiaDialogCompletedClose)
                        if (frame != null) {
                            missingId = R.id.elbeNiaDialogCompletedRootView
                            val layout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.elbeNiaDialogCompletedRootView)
                            if (layout != null) {
                                missingId = R.id.elbeNiaDialogCompletedElbeNiaText
                                // This text view is only checked for presence and is not kept in
                                // the binding.
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.elbeNiaDialogCompletedElbeNiaText) != null) {
                                    missingId = R.id.elbeNiaDialogCompletedTitle
                                    val titleSecond = ViewBindings.findChildViewById<TextView>(view, R.id.elbeNiaDialogCompletedTitle)
                                    if (titleSecond != null) {
                                        // The inflated root must be a ConstraintLayout, or this
                                        // cast throws ClassCastException instead of the
                                        // missing-view error.
                                        return CircleCardItemBinding(
                                            view as ConstraintLayout, icon, card, circleImage, titleText,
                                            frame, layout, titleSecond
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The failed id is turned into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
