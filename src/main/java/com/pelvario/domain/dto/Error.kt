/*
 * Carries a single message string, which may be null.
 */
package com.pelvario.domain.dto

data class Error(
    val message: String?
)
