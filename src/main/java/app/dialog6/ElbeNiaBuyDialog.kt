/*
 * Shows a promotion dialog for buying one sound pack that is passed in the fragment arguments.
 * onAttach reads the pack and two flags from the arguments. setBinding inflates the layout and
 * checks every required view. onViewCreated then fills the card with the background image,
 * description, circle tint, pack name, price button and top margin. Clicks on the price view go to
 * ElbeNiaBannerClickListener and clicks on the outer frame go to DismissListener. If the
 * play-sound flag is set, the pack's promotion sound plays, and each view creation logs a
 * banner-shown analytics event with the pack's IAP identifier.
 */
package app.dialog6

import android.os.Bundle
import android.content.Context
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
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.analytics2.AnalyticsLogger
import app.core.coroutines.dpToPx
import app.databinding.CircleCardBinding
import app.device2.AppAudioManager
import app.device2.AudioPlayer
import app.dialog.BaseViewBindingDialog
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.models.enums.SoundPacks
import nl.talririx.views.CircleBackgroundImageView
import rge.tech.usuarios.R

@StabilityInferred(parameters = 0)
class ElbeNiaBuyDialog : BaseViewBindingDialog() {

    /**
     * Only ARGS_PLAY_SOUND sets this, in onAttach; Bundle.getBoolean returns false for a missing
     * key, so an absent key also leaves it false.
     */
    private var playSound = false
    /**
     * onAttach assigns this before onViewCreated reads it, and any read before onAttach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var elbenia: SoundPacks

    override fun onAttach(context: Context) {
        super.onAttach(context)
        playSound = arguments?.getBoolean("ARGS_PLAY_SOUND") ?: false
        // A missing ARGS_ELBENIA, or missing arguments, makes this cast of null throw, so the
        // dialog must always be created with a pack.
        elbenia = arguments?.getSerializable("ARGS_ELBENIA") as SoundPacks
        // getBoolean already returns false when the key is absent, so the true fallback applies
        // only when there are no arguments at all.
        resetOrientation = arguments?.getBoolean("ARGS_RESET_ORIENTATION") ?: true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setBinding builds a CircleCardBinding, which is why this cast holds.
        val binding = binding as CircleCardBinding
        val card = binding.card
        val description = binding.subtitleText
        val backgroundImage = binding.icon
        backgroundImage.setImageDrawable(elbenia.getBackground(view.context))

        // Two packs share the generic description, which has the pack's short name formatted into
        // it, and each of the other three packs has its own fixed string.
        when (elbenia) {
            SoundPacks.DEFAULT -> description.text = getString(R.string.sound_pack_dialog_description, elbenia.getShortName(view.context))
            SoundPacks.BRABO -> description.text = getString(R.string.sound_pack_dialog_description_brabo)
            SoundPacks.OLAV_MOL -> description.text = getString(R.string.sound_pack_dialog_description_olav_mol)
            SoundPacks.ENZO_KNOL -> description.text = getString(R.string.sound_pack_dialog_description_enzo_knol)
            SoundPacks.JE_BROER -> description.text = getString(R.string.sound_pack_dialog_description, elbenia.getShortName(view.context))
        }

        val backgroundCircle = binding.circleImage

        // Dark packs get a black circle at 50% opacity and light packs a white circle at 10%.
        // ElbeNiaDownloadCompletedDialog uses the same grouping, so keep the two in step.
        when (elbenia) {
            SoundPacks.DEFAULT, SoundPacks.BRABO, SoundPacks.JE_BROER -> {
                backgroundCircle.background = ContextCompat.getDrawable(view.context, R.drawable.white_circle_bg)
                backgroundCircle.alpha = 0.1F
            }

            SoundPacks.OLAV_MOL, SoundPacks.ENZO_KNOL -> {
                backgroundCircle.background = ContextCompat.getDrawable(view.context, R.drawable.black_circle_bg)
                backgroundCircle.alpha = 0.5F
            }

        }

        val elbeNiaName = binding.detailText
        elbeNiaName.text = elbenia.getShortName(view.context)

        // titleText is bound to elbeNiaDialogButton in setBinding, so this view acts as the buy
        // button.
        val button = binding.titleText
        // The cost string gets the pack's last known price, so both the label and the text color
        // depend on the pack.
        button.text = getString(R.string.sound_pack_dialog_cost, elbenia.getLastKnownPrice(button.context))
        button.setTextColor(ContextCompat.getColor(view.context, elbenia.getButtonColor()))
        button.setOnClickListener(ElbeNiaBannerClickListener(this@ElbeNiaBuyDialog))
        val layoutParams = card.layoutParams as ViewGroup.MarginLayoutParams
        // getDimension is cut to whole pixels before 16dp is added, and then the sum is cut again;
        // for example, a 40.7 px filler at density 2 gives 40 + 32 = 72 px.
        layoutParams.topMargin = (view.context.resources.getDimension(R.dimen.top_filler_height).toInt() + 16.dpToPx()).toInt()
        // Assigning the params back makes the card apply the changed top margin.
        card.layoutParams = layoutParams
        val root = binding.frame
        // frame is bound to elbeNiaDialogClose, so tapping it dismisses the dialog.
        root.setOnClickListener(DismissListener(this))

        // The flag only gates the sound, and the analytics event below is logged either way.
        if (playSound) {
            val sound = elbenia.getPromotionSound()
            // don't play any sound when there is no sound file
            if (sound != null) {
                // The shared manager from getInstance is used as an AudioPlayer, which plays the
                // sound by its file name.
                val audioPlayer = AppAudioManager.getInstance(view.context) as AudioPlayer
                audioPlayer.playSound(sound.fileName, null)
            }
        }

        // This event has fixed status and whatsnew values, and only the pack identifier changes.
        AnalyticsLogger.logEventWithParams(
            view.context,
            "elbenia_banner_shown",
            StringParam("status", "open banner"),
            StringParam("elbenia", elbenia.iapIdentifier.toString()),
            StringParam("whatsnew", "true"),
        )
    }

    // Looks up every required view and reports the first one that is missing.
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_sound_pack_buy_background, container, false)
        // missingId is moved to each id just before that id is looked up, so when a lookup returns
        // null it still names that view in the error.
        var missingId = R.id.elbeNiaBackgroundImage
        val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.elbeNiaBackgroundImage)
        if (icon != null) {
            missingId = R.id.elbeNiaCardView
            val card = ViewBindings.findChildViewById<CardView>(view, R.id.elbeNiaCardView)
            if (card != null) {
                missingId = R.id.elbeNiaDialogBackgroundCircle
                val circleImage = ViewBindings.findChildViewById<CircleBackgroundImageView>(view, R.id.elbeNiaDialogBackgroundCircle)
                if (circleImage != null) {
                    missingId = R.id.elbeNiaDialogButton
                    val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.elbeNiaDialogButton)
                    if (titleText != null) {
                        missingId = R.id.elbeNiaDialogCircleBackground
                        // This view, the root view and the name text are only checked for presence
                        // and are not passed into the binding.
                        if (ViewBindings.findChildViewById<CircleBackgroundImageView>(view, R.id.elbeNiaDialogCircleBackground) != null) {
                            missingId = R.id.elbeNiaDialogClose
                            val frame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.elbeNiaDialogClose)
                            if (frame != null) {
                                missingId = R.id.elbeNiaDialogDescription
                                val subtitleText = ViewBindings.findChildViewById<TextView>(view, R.id.elbeNiaDialogDescription)
                                if (subtitleText != null) {
                                    missingId = R.id.elbeNiaDialogRootView
                                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.elbeNiaDialogRootView) != null) {
                                        missingId = R.id.elbeNiaDialogElbeNiaText
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.elbeNiaDialogElbeNiaText) != null) {
                                            missingId = R.id.elbeNiaDialogTitle
                                            val detailText = ViewBindings.findChildViewById<TextView>(view, R.id.elbeNiaDialogTitle)
                                            if (detailText != null) {
                                                // The inflated root must itself be a
                                                // ConstraintLayout, or this cast throws
                                                // ClassCastException instead of the missing-view
                                                // error.
                                                return CircleCardBinding(
                                                    view as ConstraintLayout, icon, card, circleImage, titleText,
                                                    frame, subtitleText, detailText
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
        // getResourceName turns the failed id into its resource name so the message is readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
