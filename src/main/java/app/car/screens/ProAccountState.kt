package app.car.screens

/**
 * What [CarNoProScreen] shows: the login offer, the Pro offer, or the confirmation after either
 * was opened on the phone.
 */
enum class ProAccountState {
    NO_ACCOUNT,
    NOT_PRO,
    OPENED_LOGIN_ON_PHONE,
    OPENED_PRO_ON_PHONE,
}
