/*
 * Wraps one nullable message string, the same shape as Error.
 */
package com.pelvario.domain.dto

data class GlobalInfoResponse(
    val message: String?
)
