/*
 * Wraps a single non-null token string as its own data object.
 */
package com.pelvario.domain.dto

data class NotificationToken(
    val token: String
)
