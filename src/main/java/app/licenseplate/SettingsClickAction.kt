/*
 * Function object whose action code picks its behavior. Code 0 casts target to a MutableState of
 * nullable Boolean and sets it to null. Any other code casts target to a Context and tries to open
 * the Twitter app link with an ACTION_VIEW intent. If starting that intent throws, it opens the
 * website link instead, then logs an analytics event in either case.
 */
package app.licenseplate

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.about.openUrl
import app.core.coroutines.openUrl
import app.analytics2.AnalyticsLogger
import rge.tech.usuarios.R

/**
 * A target of the wrong type for the given action fails at the cast with a ClassCastException.
 */
class SettingsClickAction(private val target: Any, private val action: Int) : () -> Unit {
	override fun invoke() {
		when (action) {


			0 -> {
				(target as MutableState<Boolean?>).value = null
			}

			else -> {
				val context = target as Context

				try {
					val nativeUrl = context.getString(R.string.url_twitter_app)
					val native = Intent(Intent.ACTION_VIEW, Uri.parse(nativeUrl))
					ContextCompat.startActivity(context, native, null)
				}
				catch (e: Throwable) {
					val fallbackUrl = context.getString(R.string.url_twitter_website)
					context.openUrl(fallbackUrl)
				}
				// log opening the Twitter page
				AnalyticsLogger.logEventSimple(context, "settings_twitter_screen")
			}
		}
	}
}
