package nl.talririx.services.car

import android.Manifest
import android.content.Intent
import android.location.Location
import androidx.car.app.HandshakeInfo
import androidx.car.app.OnDoneCallback
import androidx.car.app.model.GridItem
import androidx.car.app.model.GridTemplate
import androidx.car.app.model.OnClickDelegate
import androidx.car.app.navigation.model.MapWithContentTemplate
import androidx.car.app.navigation.model.NavigationTemplate
import androidx.car.app.serialization.Bundleable
import androidx.car.app.testing.SessionController
import androidx.car.app.testing.TestCarContext
import androidx.car.app.testing.TestScreenManager
import androidx.car.app.versioning.CarAppApiLevels
import androidx.lifecycle.Lifecycle
import app.car.screens.CarMapScreen
import app.car.screens.ReportScreen2
import app.config2.LocationCache
import nl.talririx.fmcore.models.enums.ReportType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import rge.tech.usuarios.R
import standin.reports.ReportsServer
import standin.reports.ReportsServerListener
import testing.PaidPro

/** Android Auto: the car host opens the app's car service; its session starts on the car map, whose actions open the car's screens. */
@RunWith(RobolectricTestRunner::class)
class AndroidAutoJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val carContext = TestCarContext.createCarContext(app)

    @After
    fun tearDown() {
        ReportsServer.get().clear()
        LocationCache.lastLocation = null
    }

    /** The car host starts the app's car session of a user who let the app use the location; the map, the stack's first screen. */
    private fun startSession(): CarMapScreen {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val service = Robolectric.buildService(BaseCarAppService::class.java).create().get()
        // the car host's handshake
        carContext.updateHandshakeInfo(HandshakeInfo("com.google.android.projection.gearhead", CarAppApiLevels.getLatest()))
        SessionController(service.onCreateSession(), carContext, Intent()).moveToState(Lifecycle.State.RESUMED)
        // the host shows the app: its screens are resumed
        carContext.lifecycleOwner.registry.currentState = Lifecycle.State.RESUMED
        // (the map's onCreate puts its screens above it: without Pro the Pro offer)
        return carContext.getCarService(TestScreenManager::class.java).screensPushed.first() as CarMapScreen
    }

    /** The car host's tap on an action or item. */
    private fun tap(delegate: OnClickDelegate?) {
        delegate!!.sendClick(object : OnDoneCallback {
            override fun onSuccess(response: Bundleable?) {}
            override fun onFailure(response: Bundleable) {}
        })
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun carSessionOpensTheMap() {
        val screen = startSession()
        // the map's navigation template; without Pro (unpaid) its action strip offers Pro
        val template = screen.onGetTemplate() as NavigationTemplate
        assertEquals(carContext.getString(R.string.pro), template.actionStrip?.actions?.single()?.title.toString())
    }

    /** A Pro user's report from the car: the map's Report action opens the report grid, and a type tapped there reaches the reports back end. */
    @Test
    fun aReportFromTheCarsGridReachesTheBackEnd() {
        for (url in listOf(R.string.url_reports_prod, R.string.url_reports_acc, R.string.url_reports_test)) {
            ReportsServerListener.startReports(app.getString(url))
        }
        LocationCache.lastLocation = Location("gps").apply { latitude = 52.09; longitude = 5.12; bearing = 90f }
        host.AndroidKeyStoreProvider.install()
        PaidPro.restore(app)
        val map = startSession()

        tap((map.onGetTemplate() as NavigationTemplate).actionStrip!!.actions.single { it.title?.toString() == app.getString(R.string.action_report) }.onClickDelegate)
        val grid = carContext.getCarService(TestScreenManager::class.java).top
        assertTrue(grid is ReportScreen2)
        val trap = ((grid.onGetTemplate() as MapWithContentTemplate).contentTemplate as GridTemplate).singleList!!.items.map { it as GridItem }
            .single { it.title.toString() == app.getString(ReportType.SPEED_TRAP.stringRes) }
        tap(trap.onClickDelegate)
        // the submit closes the report screens: the car is back on its map
        assertTrue(carContext.getCarService(TestScreenManager::class.java).top is CarMapScreen)

        PaidPro.waitFor { ReportsServer.get().reportsIn("NL").isNotEmpty() }
        val stored = ReportsServer.get().reportsIn("NL").single()
        assertEquals(52.09, stored.latitude, 1e-4)
        assertEquals(ReportType.SPEED_TRAP.typeId, stored.typeId)
    }
}
