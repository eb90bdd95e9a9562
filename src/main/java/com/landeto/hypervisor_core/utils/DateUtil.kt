package com.landeto.hypervisor_core.utils

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object DateUtil {
    /**
     * The date format of the hypervisor's messages: ISO 8601 in UTC with milliseconds.
     */
    val dataFormatter: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
}
