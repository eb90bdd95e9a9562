/*
 * Bundles three actions behind one () -> Any, chosen by switch. With 0 it builds the config API
 * for a ConfigLaunchTask, with 1 it clears a MainActivity's pending startup flags and starts its
 * startup work, and with any other value it hides a text view in a map overlay.
 */
package app.config

import android.view.View
import app.core.coroutines.launchInScope
import app.databinding.MapOverlayBinding2
import app.interceptor.BodyBufferingInterceptor
import app.network.HttpClientFactory
import app.settings5.PreferenceKeys
import app.url.AppUrlProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmx.activities.main.MainActivity

class ConfigTaskSupplier(private val arg: Any, private val switch: Int)
  : () -> Any {
  /**
   * arg must have the type its branch casts to, or a ClassCastException is thrown. Branch 0
   * returns the built service; the other branches return Unit.
   */
  override fun invoke(): Any {
    return when (switch) {
      0 -> {
        val context = (arg as ConfigLaunchTask).context
        val builder = retrofit2.Retrofit.Builder()
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
        val converter = HttpClientFactory.newBuilder()
        converter.addInterceptor(BodyBufferingInterceptor())
        builder.client(converter.build())

        builder.baseUrl(if (AppUrlProvider.isDebug(context)) context.getString(rge.tech.usuarios.R.string.url_config_dev) else context.getString(rge.tech.usuarios.R.string.url_config))

        builder.build().create(
            AppConfigApi::class.java)
      }
      1 -> {
        val activity = arg as MainActivity
        // The three pending flags are cleared before the refresh is launched on IO and before the
        // handler starts.
        PreferenceKeys.mainStartupPending.putBoolean(activity, false)
        PreferenceKeys.mainResumePending.putBoolean(activity, false)
        PreferenceKeys.mainRefreshPending.putBoolean(activity, false)
        launchInScope(Dispatchers.IO) { activity.refreshStartupState() }
        activity.startupHandler.start()
        Unit
      }
      else -> {
        (arg as MapOverlayBinding2).includedLayout.textView.visibility = View.GONE
        Unit
      }
    }
  }
}
