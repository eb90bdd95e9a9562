/*
 * Groups alias, token, email and warning range, each of which may be null.
 */
package com.pelvario.domain.dto

data class Session (val alias: String?, val token: String?, val email: String?, val warningRange: Int?)
