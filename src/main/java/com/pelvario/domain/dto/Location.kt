/*
 * Pairs latitude and longitude as strings, unlike Notice, which stores them as Double.
 */
package com.pelvario.domain.dto

data class Location(
    val latitude: String,
    val longitude: String
)
