/*
 * Zero-argument callback that asks MainActivity to check location status.
 */
package com.pelvario.usescase.main

class LocationStatusCheck(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.checkLocationStatus()
    }
}
