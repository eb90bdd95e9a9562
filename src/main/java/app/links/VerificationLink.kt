package app.links

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens [link], a payment verification page of the parking back end (the credit card step of the
 * payment-method flows), in the browser, as the IBAN mandate's page is opened. [onResult] hears
 * whether the page could be opened: true lets the flow go on to the selected payment method, false
 * (no browser for the link) leaves the user where they are.
 */
fun openVerificationLink(context: Context, link: String, onResult: (Boolean) -> Any?) {
    val opened = try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
    onResult(opened)
}
