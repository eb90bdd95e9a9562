package com.landeto.hypervisor_core

/** The build constants of the hypervisor core library (a release build). */
object BuildConfig {
    const val DEBUG = false
}
