/*
 * Context helpers that unwrap a context to its hosting activity, open the invoices page in a
 * custom tab, and map the SIM's country to a known Country.
 */
package app.util3

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.telephony.TelephonyManager
import app.account2.AccountManager
import app.settings5.CustomTabsHelper
import nl.talririx.fmx.models.data.country.Country
import rge.tech.usuarios.R

fun Context.findActivity(): Activity? {
    // Recursively walks ContextWrapper base contexts until one is an Activity, and returns null
    // once a context is neither a wrapper nor an activity.
    this as? Activity ?: return (this as? ContextWrapper)?.baseContext?.findActivity()
    return this as? Activity
}

fun Context.openInvoices() {
    val accountManager = AccountManager.getInstance(this)
    val token = accountManager.user?.accessToken
    // A signed-in user's access token is inserted into the invoices URL, and without a user or
    // token the token-less URL is used.
    val url = if (token != null) {
        getString(R.string.url_invoices_with_token, token)
    } else {
        getString(R.string.url_invoices_without_token)
    }
    CustomTabsHelper.openCustomTab(this, null, Uri.parse(url))
}

fun Context.getSimCountry(): Country? {
    val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    val simCountryCode = telephonyManager.simCountryIso

    // The SIM country is uppercased before it is compared with code; the result is null when no
    // country matches.
    return Country.all.find { it.code == simCountryCode.uppercase() }
}
