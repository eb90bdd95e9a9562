/*
 * Handles two onboarding clicks chosen by type: 0 sends a back press to the onboarding activity,
 * and anything else opens the support URL from resources in a viewing app. target is typed
 * KeyEvent.Callback because both an Activity and a View implement it.
 */
package app.talvera.onboarding

import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import nl.talririx.features.talvera.onboarding.TalveRaOnBoardingActivity
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import rge.tech.usuarios.R

class OnboardingClickHandler(
        private val target: KeyEvent.Callback,
        private val type: Int
    ) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val activity = target as TalveRaOnBoardingActivity
                activity.onBackPressed()
            }
            else -> {
                val textView = target as NightmodeTextView
                val context = textView.getContext()
                val resolved = textView.getContext().getString(R.string.url_fm_one_support)
                val uri = Uri.parse(resolved)
                val intent = Intent("android.intent.action.VIEW", uri)
                // Needed when the view's context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }
}
