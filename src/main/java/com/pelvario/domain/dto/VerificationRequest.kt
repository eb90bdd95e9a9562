/*
 * Wraps a single mutable verified flag in a data class.
 */
package com.pelvario.domain.dto

data class VerificationRequest(
	var verified: Boolean
)
