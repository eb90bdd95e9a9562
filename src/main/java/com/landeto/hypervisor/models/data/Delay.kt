package com.landeto.hypervisor.models.data

import com.landeto.hypervisor.models.enums.DelayTypes

/**
 * A delay the hypervisor reported, in milliseconds, and which time it applies to.
 */
data class Delay(
    val delayType: DelayTypes,
    val delayMillis: Long?
)
