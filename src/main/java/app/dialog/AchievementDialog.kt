/*
 * Shows a dialog that celebrates one Achievement. inflateCardContent builds the binding from the
 * achievement layout and fails at once if a required child view is absent. onCreate then fills in
 * the achievement's name, formatted message and icon, and starts a confetti animation. Dismissing
 * the dialog records in AchievementNotifier that this achievement's pop-up has been shown; that
 * happens on a tap of subtitleText or on any other call to dismiss().
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.achievements.AchievementNotifier
import app.core.coroutines.getString3
import app.core.coroutines.getStringFormatted
import app.confetti.ConfettiAnimator
import app.databinding.CardContentBinding
import nl.talririx.fmcore.data.model.achievement.Achievement
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import rge.tech.usuarios.R
import ui.dialog.BindingDialog

class AchievementDialog(
    context: Context,
    private val achievement: nl.talririx.fmcore.data.model.achievement.Achievement,
) : BindingDialog<CardContentBinding>(context, inflateCardContent(context)) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding?.apply {
            valueText.text = achievement.nameRes.getString3(context)
            // The achievement's message resource is formatted with the app name as its only
            // argument.
            titleText.text = context.getStringFormatted(
                achievement.achievedMessageRes,
                context.getString(R.string.app_name)
            )
            iconImage.setImageResource(achievement.iconRes)

            // Posted so the confetti starts after the root layout is attached and measured, rather
            // than while onCreate is still building the dialog.
            rootLayout.post { ConfettiAnimator.from(rootLayout).start() }
            subtitleText.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Looks up the notifier's own instance that equals this achievement and marks its pop-up
        // shown. If no instance is equal, nothing is recorded and no error is raised.
        AchievementNotifier.getInstance(context).achievements.firstOrNull {
            it == achievement
        }?.setPopUpShown(context, true)
    }
}

private fun inflateCardContent(context: Context): CardContentBinding {
    val view = LayoutInflater.from(context).inflate(R.layout.dialog_achievement, null, false)
    // id always holds the ID of the view currently being looked up, so the exception below names
    // exactly the view whose lookup returned null. For example, a missing icon leaves id at
    // dialogAchievementIcon.
    var id = R.id.dialogAchievementConfetti
    val confetti = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.dialogAchievementConfetti)
    if (confetti != null) {
        id = R.id.dialogAchievementDescription
        val description = ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.dialogAchievementDescription)
        if (description != null) {
            id = R.id.dialogAchievementIcon
            val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.dialogAchievementIcon)
            if (icon != null) {
                id = R.id.dialogAchievementNextButton
                val nextButton = ViewBindings.findChildViewById<TextView>(view, R.id.dialogAchievementNextButton)
                if (nextButton != null) {
                    id = R.id.dialogAchievementTitle
                    val title = ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.dialogAchievementTitle)
                    if (title != null) {
                        id = R.id.guideline6
                        // The guideline must exist before the binding is built, even though it is
                        // not passed to CardContentBinding.
                        if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline6) != null) {
                            // Optional view; its absence is not an error
                            ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.textView)
                            return CardContentBinding(view, confetti, description, icon, nextButton, title)
                        }
                    }
                }
            }
        }
    }
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
}
