/*
 * Login error that carries only a nullable error string and no other fields.
 */
package nl.talririx.account.data.api.model.login.error

data class LoginGenericErrorResponse(
    override val error: String?
) : LoginErrorResponse()
