/*
 * Adapts one untyped field to two callbacks by casting it on each call. On a login with a user, it
 * fills a missing country code from the home destination's location or the configured country
 * filter. It then stores the Insider partner name on the IO dispatcher and re-initialises Insider
 * with it. A null user clears the stored value. On window insets, it sizes the search view's
 * status-bar spacer to the top inset and hides the spacer when that inset is zero.
 */
package com.google.android.material.search

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type.displayCutout
import androidx.core.view.WindowInsetsCompat.Type.systemBars
import androidx.core.view.isVisible
import account.callbacks.AccountListener
import galnomex.UserGalnoMexTask
import galnomex.clearUserValue
import galnomex.fetchHomeDestination
import galnomex.storeUserValue
import app.core.coroutines.launchOn
import app.config2.CountryFilter
import app.log2.AppLog
import app.settings4.CountryDetector
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.useinsider.insider.Insider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.models.data.account.UserAccountFM

/**
 * a is cast per callback: it must be a UserGalnoMexTask for account changes and a SearchView
 * for insets, otherwise the cast throws.
 */
class f_2(@JvmField val a: Any) : AccountListener, OnApplyWindowInsetsListener {
    override fun accountChanged(isLoggedIn: Boolean, user: UserAccountFM?) {
        val host = a as UserGalnoMexTask
        host.apply {

            // A non-null user with isLoggedIn false matches neither branch, so nothing changes.
            if (user != null && isLoggedIn) {

                if (user.getCountryCode() == null) {
                    // runBlocking holds the calling thread until the home destination is fetched.
                    val home: Destination? = runBlocking { host.fetchHomeDestination() }
                    // With no home destination or no location, the country comes from
                    // CountryFilter.country.
                    val country = home?.getLocation()?.let { location ->
                        CountryDetector.getInstance(context)
                            .findCountry(location)
                    }
                        ?: CountryFilter.country

                    // A country value of 37 leaves the user's country code unset.
                    if (country != 37) {
                        user.setCountryCode(UserCountries.getCountryCode(country), null)
                    }
                }


                // A null partner name skips the store, the log and the reinit.
                user.insiderPartnerName?.let { partnerName ->
                    launchOn(Dispatchers.IO) { host.storeUserValue(partnerName) }
                    AppLog.getDefaultLogger()?.info("[Insider] Re-init $partnerName")
                    try {
                        FirebaseCrashlytics.getInstance().log("[Insider] Re-init $partnerName")
                    } catch (e: IllegalStateException) {
                        AppLog.logErrorThrowable(
                            "Exception logging to firebase crashlytics",
                            e
                        )
                    }

                    // The store was only launched, so it may finish after this reinit.
                    Insider.Instance.reinitWithPartnerName(partnerName)
                }
            } else if (user == null) {
                // Any null user clears the stored value, whatever isLoggedIn says.
                launchOn(Dispatchers.IO) { host.clearUserValue() }

            }

        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val host: SearchView = a as SearchView
        // Combined types give the larger inset per side, e.g. a 24px status bar and a 32px cutout
        // give a top of 32.
        val paddingInsets: Insets = insets.getInsets(systemBars() or displayCutout())
        val statusBarHeight: Int = paddingInsets.top

        val params: ViewGroup.LayoutParams = host.statusBarSpacer.layoutParams
        // Only a changed height triggers requestLayout, avoiding a layout pass on every insets
        // dispatch.
        if (params.height != statusBarHeight) {
            params.height = statusBarHeight
            host.statusBarSpacer.requestLayout()
        }

        host.statusBarSpacer.isVisible = statusBarHeight > 0
        // Insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
