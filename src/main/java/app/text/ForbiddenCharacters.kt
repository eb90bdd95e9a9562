package app.text

/**
 * The characters an address field may not hold: the special characters the payment form rejects
 * (PaymentMethodViewModel.containsSpecialChar).
 */
fun forbiddenCharacters(): Set<Char> = "{}&\\<>*%/?!`\"=".toSet()
