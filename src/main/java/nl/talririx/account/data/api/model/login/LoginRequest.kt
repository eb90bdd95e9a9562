package nl.talririx.account.data.api.model.login

/**
 * Data class representing a login request to the Parse Server.
 *
 * @property username The username provided by the user.
 * @property password The password provided by the user for authentication.
 * @property code An optional 2FA (Two-Factor Authentication) code. This field is nullable.
 */

data class LoginRequest(
    val username: String,
    val password: String,
    val code: String? = null,
)
