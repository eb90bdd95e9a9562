/*
 * Maps traffic sign codes to optional label strings. Vehicle-limit signs get a restriction text,
 * closed or limited-access signs get a shared no-access text, and every other code gets null.
 */
package trafficsign.text

import android.content.Context
import app.trafficsign2.TrafficSignCode
import app.trafficsign2.TrafficSignCode.*
import rge.tech.usuarios.R

/**
 * Neither when has an else branch, so each must list every code. A new TrafficSignCode will not
 * compile until it is placed in both.
 */
fun TrafficSignCode.getRestrictionLabel(context: Context) = when (this) {
    A25, B1, B5, B19, M9, M10, C1, C3, C5, C35, C39 -> null
    C21 -> context.getString(R.string.for_vehicles_heavier_than)
    C23 -> context.getString(R.string.for_trucks)
    C25 -> context.getString(R.string.for_vehicles_longer_than_15m)
    C27 -> context.getString(R.string.for_vehicles_broader_than)
    C29 -> context.getString(R.string.for_vehicles_taller_than)
}

/**
 * C1 and C3 have no restriction label above but do get the no-access label.
 */
fun TrafficSignCode.getNoAccessLabel(context: Context) = when (this) {
    A25, B1, B5, B19, M9, M10, C5, C35, C39 -> null
    C1, C3, C21, C23, C25, C27, C29 -> context.getString(R.string.traffic_sign_no_access)
}
