package app.checkout

import app.ui.colors.Country2

/**
 * This adapts the two-argument handler to a String callback, always paired with the country fixed
 * at construction.
 */
class StringForwarder(
    val handler: (String, Country2) -> Unit,
    val data: Country2,
) : (String) -> Unit {
    override fun invoke(value: String) {
        handler(value, data)
    }
}
