/*
 * Carries one required reason string for a report, with no other fields.
 */
package com.pelvario.domain.dto

data class Report(val reportReason: String)
