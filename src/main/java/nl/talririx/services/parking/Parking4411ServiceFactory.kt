/*
 * Acts as a (Context) -> Parking4411Service function; each call builds a new service.
 */
package nl.talririx.services.parking

import android.content.Context

object Parking4411ServiceFactory : (Context) -> Parking4411Service {

    override fun invoke(context: Context): Parking4411Service {
        return Parking4411Service(context)
    }
}
