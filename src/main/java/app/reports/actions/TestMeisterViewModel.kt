package app.reports.actions

import android.app.Application
import android.content.Context
import com.google.android.gms.maps.model.LatLng

import android.graphics.Color
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.preferences.ext.Preference
import app.preferences.ext.dataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.managers.test.TestManager
import nl.talririx.managers.ble.BleDeviceManager

/**
 * The test tools' view model: the test actions run with its application's context. It holds the test buttons
 * (testItems), the test region flag (test drives in the external region instead of the home one) and the demo
 * route's speed, which the demo route reads from the stored preference.
 */
@HiltViewModel
class TestMeisterViewModel @Inject constructor(
    val application: Application,
) : ViewModel() {

    /** True while test drives run in the external test region. */
    val testRegionFlag: MutableState<Boolean> = mutableStateOf(false)

    /** The demo route's speed in km/h, as the slider shows it. */
    val demoRouteSpeed: MutableIntState = mutableIntStateOf(DEFAULT_DEMO_ROUTE_SPEED)

    private val demoRouteSpeedPreference =
        Preference(application.dataStore, intPreferencesKey("pref_demo_route_speed"), DEFAULT_DEMO_ROUTE_SPEED)

    val bleDeviceManager: BleDeviceManager get() = BleDeviceManager.getInstance(application)

    val context: Context get() = application

    /** The test buttons, by category. */
    val testItems: List<TestItem> = listOf(
        TestItem("Traffic cam", ReportCategory.SPEED_CAM) { startTrafficCamTest() },
        TestItem("Trajectcontrole route", ReportCategory.TRAJECTORY_CONTROL) { testTrafficControlRoute() },
        TestItem("Accident", ReportCategory.INCIDENTS) { runIncidentTest(IncidentType.ACCIDENT) },
        TestItem("Animal on road", ReportCategory.INCIDENTS) { runIncidentTest(IncidentType.ANIMAL_ON_ROAD) },
        TestItem("Ice on road", ReportCategory.INCIDENTS) { runIncidentTest(IncidentType.ICE_ON_THE_ROAD) },
        TestItem("Wrong way driver", ReportCategory.INCIDENTS) { runIncidentTest(IncidentType.WRONG_WAY_DRIVER) },
        TestItem("Bumpy road", ReportCategory.INCIDENTS) { runIncidentTest(IncidentType.BUMPY_ROAD) },
        TestItem("Stationary vehicle", ReportCategory.INCIDENTS) { runStationaryVehicleTest() },
        TestItem("Other incident", ReportCategory.INCIDENTS) { runIncidentTest(IncidentType.OTHER) },
        TestItem("Action car", ReportCategory.EARLY_WARNING) {
            TestManager.testEarlyWarningReport(application.applicationContext, EarlyWarningTypeEnum.ACTION_CAR, Color.GREEN, Color.WHITE)
        },
    )

    /** What the stress test runs in turn, one every updateDelayMillis. */
    val testActions: List<() -> Unit> get() = testItems.map { it.action }

    val updateDelayMillis: Long = STRESS_TEST_INTERVAL_MILLIS

    fun isTestRegionFlagSet(): Boolean = testRegionFlag.value

    fun setTestLocationIsExternal(external: Boolean) {
        testRegionFlag.value = external
    }

    /** Takes the slider's value; only a change of the whole km/h is stored. */
    fun handleDemoRouteSpeed(speed: Float) {
        val targetKmh = speed.toInt()
        if (demoRouteSpeed.intValue != targetKmh) {
            demoRouteSpeed.intValue = targetKmh
            viewModelScope.launch { updateDemoRouteSpeed(targetKmh) }
        }
    }

    suspend fun updateDemoRouteSpeed(kmh: Int) {
        demoRouteSpeedPreference.save(kmh)
    }

    /** Drives the test route past an incident of incidentType, which is then reported and warned of. */
    fun runIncidentTest(incidentType: IncidentType) {
        TestManager.incidentTest(application.applicationContext, incidentType)
    }

    fun runStationaryVehicleTest() {
        runIncidentTest(IncidentType.STATIONARY_VEHICLE)
    }

    /** Drives the test route from one point to the other past the speed cams on it. */
    fun runSpeedCamTest(from: LatLng, to: LatLng) {
        TestManager.speedCamTest(application.applicationContext, from.latitude, from.longitude, to.latitude, to.longitude)
    }

    fun testTrafficControlRoute() {
        TestManager.trafficControleTest(application.applicationContext)
    }

    fun startTrafficCamTest() {
        TrafficCamTestCoroutine(this).run()
    }

    init {
        viewModelScope.launch { demoRouteSpeed.intValue = demoRouteSpeedPreference.get() }
    }

    private companion object {
        const val DEFAULT_DEMO_ROUTE_SPEED = 100
        const val STRESS_TEST_INTERVAL_MILLIS = 10_000L
    }
}
