/*
 * Lists the four ways to sign in, including as a guest.
 */
package com.pelvario.domain.enums

enum class SignInProvider {
    GUEST,
    EMAIL,
    GOOGLE,
    FACEBOOK
}
