package nl.talririx.models.enums

/**
 * Where the user's account stands on the way to a 4411 account. The activation screens switch on
 * the ordinal, so the order is fixed.
 */
enum class EmailState {
    NO_ACCOUNT,
    NO_EMAIL,
    NOT_VALIDATED,
    VALIDATED,
    HAS_4411_ACCOUNT,
}
