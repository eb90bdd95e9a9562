package nl.talririx.models.data.account

/**
 * Holds all of the necessary User data for creating an account.
 *
 * @param username the Username of the User.
 * @param password the password for the new User account.
 * @param state the state the User is associated with.
 * @param name the name of the User.
 * @param locale the language and region that the User's account prefers to use.
 * @param country_code the country code of the User.
 * @param accepted_privacy map of documents whether privacy was accepted.
 */
data class RegisterBody(
    val username: String,
    val password: String,
    val state: String? = null,
    val name: String? = null,
    val locale: String? = null,
    val country_code: String? = null,
    val accepted_privacy: Map<String, Boolean>? = null
)
