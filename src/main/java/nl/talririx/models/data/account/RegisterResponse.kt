package nl.talririx.models.data.account

/**
 * Representation of the response received once a new User account has been successfully created.
 *
 * @param sessionToken the token associated with the new session that a newly registered account gains.
 * @param onboardingFreeProDays the number of days of free pro service the User is granted, if any.
 */
data class RegisterResponse(
    val sessionToken: String,
    val onboardingFreeProDays: Int? = null
)
