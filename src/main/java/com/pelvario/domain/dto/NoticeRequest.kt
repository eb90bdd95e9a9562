/*
 * Fields for submitting a notice; only warningTypeId may be null, and coordinates are strings.
 */
package com.pelvario.domain.dto

data class NoticeRequest(
    val warningTypeId: Int?,
    val latitude: String,
    val longitude: String,
    val text: String,
    val gpsSource: Int,
    val writingSource: Int
)
