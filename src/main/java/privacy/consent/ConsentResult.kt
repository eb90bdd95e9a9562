package privacy.consent

/** The user's answer in the consent dialog. */
enum class ConsentResult {
    ACCEPTED,
    DENIED,
}
