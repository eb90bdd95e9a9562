package app.links

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import dagger.hilt.android.EntryPointAccessors
import nl.talririx.parking.di.CustomerRepositoryEntryPoint

/**
 * Opens the card page of the credit card step of the payment-method flows in the browser, as the IBAN mandate's page
 * is opened: the parking back end prepares the customer's card alias with [link] (the app's return link) as where the
 * page leads back to, and the alias names the page. [onResult] hears whether the page could be opened: true lets the
 * flow go on to the selected payment method, false (no customer, no alias, no browser) leaves the user where they are.
 */
suspend fun openVerificationLink(context: Context, link: String, onResult: (Boolean) -> Any?) {
    val customers = EntryPointAccessors.fromApplication(context.applicationContext, CustomerRepositoryEntryPoint::class.java).customerRepository()
    val page = customers.getCustomerNumber()?.let { customers.createAlias(it, link).getOrNull() }?.action
    val opened = page != null && try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(page)))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
    onResult(opened)
}
