/*
 * Listens for shared preference changes. Only when the pro-subscription key changes does it post
 * to the view model whether that flag is set and the feature is available.
 */
package app.main.ui

import android.content.SharedPreferences
import nl.talririx.fmx.activities.main.MainViewModel
import app.settings5.PreferenceKeys
import preferences.isFeatureAvailable

class PreferenceChangeListener(private val viewModel: MainViewModel) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // A null key never matches here, so it is ignored.
        if (key == PreferenceKeys.proSubscriptionActive.key) {
            val context = viewModel.app
            viewModel.isProSubscriptionActive.postValue(PreferenceKeys.proSubscriptionActive.getBoolean(context) && context.isFeatureAvailable())
        }
    }
}
