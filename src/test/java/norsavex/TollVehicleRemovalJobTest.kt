package norsavex

import nl.talririx.parking.ParkingTestBackEnd.await
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rge.tech.usuarios.R
import testing.ComposeScreen

/**
 * The toll screen's vehicles (from its link `/toll/home`): a vehicle swiped away and confirmed is removed at the 4411 back end.
 */
@RunWith(RobolectricTestRunner::class)
class TollVehicleRemovalJobTest : TollScreenJob() {
    @Test
    fun aVehicleSwipedAwayIsRemovedAtTheBackEnd() {
        val server = signIn("toll@example.nl", "{\"4411TollEnabled\":true,\"has4411Account\":true,\"validated\":true}")
        val toll = open(context.getString(R.string.open_app_link) + "/toll/home")
        click(toll, R.string.norsavex_home_license_plates)
        ComposeScreen.drag(toll, "AB12CD", -600f)
        settle()
        click(toll, R.string.yes_remove)
        await { "AB12CD" !in plates(server) }
        await { "AB12CD" !in ComposeScreen.texts(toll) }
    }
}
