/*
 * Lists four account flows: sign-up, sign-in, password recovery, alias update.
 */
package com.pelvario.domain.enums

enum class SignState {
    SIGN_UP,
    SIGN_IN,
    PASS_RECOVER,
    ALIAS_UPDATE
}
