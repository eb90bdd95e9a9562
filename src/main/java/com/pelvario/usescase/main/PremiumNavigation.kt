/*
 * Opens PremiumActivity through the activity's areaSettingsLauncher, so its result goes to that
 * launcher's callback.
 */
package com.pelvario.usescase.main

import android.content.Intent
import com.pelvario.usescase.premium.PremiumActivity

class PremiumNavigation(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.areaSettingsLauncher.launch(
            Intent(activity, PremiumActivity::class.java)
        )
    }
}
