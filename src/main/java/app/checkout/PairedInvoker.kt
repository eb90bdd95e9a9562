package app.checkout

import app.ui.colors.Country2

class PairedInvoker(
    val key: String,
    val handler: (String, Country2) -> Unit,
    val action: (Country2) -> Unit,
) : (Country2) -> Unit {
    /**
     * action always runs first, then handler with the fixed key and the same country.
     */
    override fun invoke(value: Country2) {
        action(value)
        handler(key, value)
    }
}
