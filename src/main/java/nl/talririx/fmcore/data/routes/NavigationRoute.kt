/*
 * Adds a nullable native route to BaseRoute, which the Parcel constructor leaves null.
 */
package nl.talririx.fmcore.data.routes

import android.os.Parcel

abstract class NavigationRoute<NativeRoute> : BaseRoute {
    var nativeRoute: NativeRoute? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)
}
