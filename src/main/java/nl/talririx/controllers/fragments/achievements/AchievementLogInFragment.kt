/*
 * Shows an achievements login prompt. setBinding inflates the layout by hand, checks that each
 * required child view exists and wraps them in a ButtonImagesBinding. onViewCreated then reads
 * that binding to wire the close and login buttons. It also swaps the phone artwork when the
 * remote configuration is Dutch, follows night-mode changes from NightmodeBus and pads the top for
 * the status bar.
 */
package nl.talririx.controllers.fragments.achievements

import nl.talririx.controllers.fragments.achievements.CloseAchievementsClickListener as BackPressedContent
import app.achievements.dialogs.LoginButtonClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.base.fragment.BaseBindingFragment
import app.databinding.ButtonImagesBinding
import app.analytics.getConfigurationManager
import app.insets.WindowInsetsHolder as GlobalValues
import language.Language
import nl.talririx.fmcore.models.eventbuses.NightmodeBus
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout
import nl.talririx.fmcore.views.nightmode.NightmodeImageView
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import rge.tech.usuarios.R
import app.core.coroutines.dpToPixels
import views.setPaddingTop

class AchievementLogInFragment : BaseBindingFragment<ViewBinding>() {

    override fun getPageTitle() = ""

    override fun setBinding(layoutInflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        // The layout is inflated without a parent and is not attached, so the caller's group is
        // not used here.
        val view = layoutInflater.inflate(R.layout.fragment_achievement_log_in, null, false)
        // Every required child view must be present, else the first missing one is reported
        var id = R.id.achievementLogInDescription
        if (ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.achievementLogInDescription) != null) {
            id = R.id.bottomSheetNewUser
            val bottomSheetNewUser = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.bottomSheetNewUser)
            if (bottomSheetNewUser != null) {
                id = R.id.closeAchievements
                val closeAchievements = ViewBindings.findChildViewById<NightmodeImageView>(view, R.id.closeAchievements)
                if (closeAchievements != null) {
                    // nightmodeTextView10 is only checked for presence and is not passed into the
                    // binding.
                    id = R.id.nightmodeTextView10
                    if (ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.nightmodeTextView10) != null) {
                        id = R.id.phoneImage
                        val phoneImage = ViewBindings.findChildViewById<NightmodeImageView>(view, R.id.phoneImage)
                        if (phoneImage != null) {
                            // The root must be a NightmodeConstraintLayout for this cast to
                            // succeed; three of the found children become the binding's fields.
                            return ButtonImagesBinding(view as NightmodeConstraintLayout, bottomSheetNewUser, closeAchievements, phoneImage)
                        }
                    }
                }
            }
        }
        // The numeric ID is turned into its resource name so the message is readable.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observe the changes for the night mode value
        addSubscription(NightmodeBus.getBusNightmodeActive().subscribe{
            switchToDarkMode(it)
        })

        // Close this dialog
        (binding as ButtonImagesBinding?)?.apply {
            leftImage.setOnClickListener(BackPressedContent(this@AchievementLogInFragment))
        }

        val env = getConfigurationManager()
        // Only a Dutch remote configuration replaces the day and night drawables; any other value
        // keeps those set in the layout.
        if (env.getRemoteConfig() == Language.DUTCH) {
            (binding as ButtonImagesBinding?)?.apply {
                rightImage.setDayDrawable(R.drawable.ic_iphone_day)
                rightImage.setNightDrawable(R.drawable.ic_iphone_night)
            }
        }

        (binding as ButtonImagesBinding?)?.apply {
            actionButton.setOnClickListener(LoginButtonClickListener(view, this@AchievementLogInFragment))
        }

        // Compensate for the status bar height
        (binding as ButtonImagesBinding?)?.apply {
            // A positive status bar height is used as is; a height of 0 or less falls back to 24
            // dp, converted to pixels by dpToPixels.
            rootView.let { rootLayout ->
                rootLayout.setPaddingTop(GlobalValues.statusBarHeight.let { statusBarHeight -> if (statusBarHeight > 0) statusBarHeight else dpToPixels(24) })
            }
        }
    }
}
