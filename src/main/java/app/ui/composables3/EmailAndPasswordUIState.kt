/*
 * Immutable form state: both input texts, their error flags, and checkmark flags that default to
 * false.
 */
package app.ui.composables3

data class EmailAndPasswordUIState(
    val email: String,
    val password: String,
    val showEmailError: Boolean,
    val showPasswordError: Boolean,
    val showEmailCheckmark: Boolean = false,
    val showPasswordCheckmark: Boolean = false
)
