/*
 * Holds Dutch and English text and returns one of them by the resolved locale.
 */
package nl.talririx.features.bledevices.models.data.update

import android.content.Context

import locale.LocaleResolver

import language.Language

data class BleDeviceUpdateTranslation(
    val nl_NL: String,
    val en_GB : String
) {

    fun getTranslation(context: Context) : String {

        // Only DUTCH selects nl_NL; any other resolved language falls back to en_GB.
        return when(LocaleResolver.resolveLocale(context)) {
            Language.DUTCH -> nl_NL
            else -> en_GB
        }

    }
}
