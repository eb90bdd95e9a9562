/*
 * Opens the privacy policy URL in a viewing activity and logs a check policy event tagged screen
 * two. The URL is R.string.url_privacy_policy formatted with the language code from
 * LocaleResolver.
 */
package app.privacy.dialogs

import android.content.Intent
import android.net.Uri
import android.view.View
import app.analytics2.logEventWithParams
import app.databinding.GroupedInfoBinding
import locale.LocaleResolver
import nl.talririx.fmcore.data.model.StringParam
import rge.tech.usuarios.R

class PrivacyPolicyClickListener(private val fragment: ImproveFmDialog, private val binding: GroupedInfoBinding) : View.OnClickListener {
    override fun onClick(v: View) {
        // The intent is started only while the fragment has a context, but the event below is
        // logged regardless through the binding's context.
        fragment.context?.let { ctx ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.url_privacy_policy, LocaleResolver.resolveLocale(ctx).languageCode())))
            fragment.startActivity(intent)
        }

        binding.root.context.logEventWithParams(
            "privacy_whatsnew",
            StringParam("screen", "screen two"),
            StringParam("action", "check policy")
        )
    }
}
