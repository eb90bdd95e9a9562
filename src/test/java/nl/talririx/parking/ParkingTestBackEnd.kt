package nl.talririx.parking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import app.account2.AccountManager
import app.settings5.PreferenceKeys
import com.parse.ParseUser
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.launcher.presentation.LauncherActivity
import nl.talririx.parking.di.CustomerRepositoryEntryPoint
import nl.talririx.parking.domain.launchtask.Parking4411LaunchTask
import org.json.JSONObject
import standin.parse.ParseServer
import testing.ComposeScreen
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityInjector
import app.lazy.SingletonHolder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import nl.talririx.parking.domain.repository.ParkingLocationRepository
import nl.talririx.parking.domain.repository.ParkingRepository
import nl.talririx.services.parking.Parking4411Service
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import rge.tech.usuarios.R
import standin.parking.Parking4411Server
import standin.parking.Parking4411ServerListener
import java.time.Duration

/**
 * The 4411 back-end stand-in as the parking job tests use it: one zone of about 1 km around Utrecht
 * Neude (EUR 2.50 an hour plus 35 cents a session) with one ticket machine, and the app's customer.
 */
object ParkingTestBackEnd {
    const val CUSTOMER = "C100"
    const val MACHINE = "73027"
    var now = 1_765_800_000_000L
    lateinit var zone: Parking4411Server.Zone

    /** The stand-in with the customer of the user [owner] (none: the user activates parking in the app). */
    fun serve(context: Context, paymentMethod: String = "sepa", owner: String? = "parker@example.nl"): Parking4411Server {
        host.AndroidKeyStoreProvider.install()
        renew(Parking4411Service, Parking4411Service::class.java)
        renew(ParkingRepository, ParkingRepository::class.java)
        renew(ParkingLocationRepository, ParkingLocationRepository::class.java)
        val server = Parking4411Server.get()
        server.reset()
        server.setClock { now }
        zone = Parking4411Server.Zone(
            "Z1", "UTR", "42", "Utrecht", "UTR-CENTRUM", false,
            listOf(doubleArrayOf(52.085, 5.115), doubleArrayOf(52.085, 5.130), doubleArrayOf(52.095, 5.130), doubleArrayOf(52.095, 5.115)),
            250, 35,
        )
        zone.locations.add(Parking4411Server.Location("M1", MACHINE, "Neude", 52.0925, 5.1215))
        server.addZone("NL", zone)
        if (owner != null) server.addCustomer(CUSTOMER, "easy", paymentMethod, owner)
        Parking4411ServerListener.start(context.getString(R.string.url_parking_4411_prod))
        return server
    }

    fun stop() {
        Parking4411ServerListener.stop()
        renew(Parking4411Service, Parking4411Service::class.java)
        renew(ParkingRepository, ParkingRepository::class.java)
        renew(ParkingLocationRepository, ParkingLocationRepository::class.java)
    }

    /**
     * The parking singletons as a new process has them: each test has its own application (and
     * database), while the holders are static.
     */
    private fun renew(holder: SingletonHolder<*>, type: Class<*>) {
        val constructor = type.getDeclaredConstructor(Context::class.java).apply { isAccessible = true }
        SingletonHolder::class.java.getDeclaredField("singletonInstance").apply { isAccessible = true }.set(holder, null)
        SingletonHolder::class.java.getDeclaredField("creator").apply { isAccessible = true }
            .set(holder, { context: Context -> constructor.newInstance(context) })
    }

    /**
     * Runs the main looper (where the app's coroutines resume, their delays included) until done,
     * for at most 60 s (a safety net on a loaded machine).
     */
    fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * A user who activated parking earlier, signed in past the app's onboarding (the app's config has parking on),
     * whose customer the app's parking start task stored as on the app's next start.
     */
    fun signInParker(context: Context) {
        await { PreferenceKeys.parkingEnabled.getBoolean(context) }
        // the Parse stand-in outlives a test: the user of a test before signs in again
        val token = runCatching { ParseServer.get().signUp("parker@example.nl", "Secret-123") }.getOrElse { ParseServer.get().logIn("parker@example.nl", "Secret-123") }
        val me = JSONObject(ParseServer.get().handle("GET", "users/me", mapOf("X-Parse-Session-Token" to token), null).body)
        ParseServer.get().handle("PUT", "classes/_User/" + me.getString("objectId"), mapOf("X-Parse-Session-Token" to token), "{\"4411ParkingEnabled\":true,\"has4411Account\":true}")
        ParseUser.becomeInBackground(token).waitForCompletion()
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())
        // the onboarding finished and left (the app in the background)
        Robolectric.buildActivity(OnboardingActivity::class.java).setup().also { it.get().onboardingViewModel.saveOnboardingFinished(it.get()) }.pause().stop()
        Parking4411LaunchTask.getInstance(context).onExecute()
        val customers = EntryPointAccessors.fromApplication(context, CustomerRepositoryEntryPoint::class.java).customerRepository()
        await { runBlocking { customers.get().first() } != null }
    }

    /** The signed-in user's session token, as the app's requests carry it. */
    fun signedIn() = mapOf("X-Parse-Session-Token" to ParseUser.getCurrentUser().sessionToken)

    /** The app link [path] as Android resolves it: the launcher, then the main screen it starts, settled. */
    fun open(context: Context, path: String): MainActivity {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val link = if (path.contains("://")) path else context.getString(R.string.open_app_link) + path
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val mainIntent = generateSequence { shadowOf(launcher).nextStartedActivity }.first { it.component?.className == MainActivity::class.java.name }
        return Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get().also { settle() }
    }

    fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) }

    /** Taps the element that shows [text] on [screen] and lets the screen settle. */
    fun tap(screen: Activity, text: String, last: Boolean = false) {
        try { ComposeScreen.click(screen, text, last) } finally { settle() }
    }

    /** The view model as hiltViewModel() builds it in an activity of the app's component. */
    inline fun <reified T : ViewModel> viewModel(): T {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val injector = ActivityComponentManager(activity).generatedComponent() as ActivityInjector
        val factory = HiltViewModelFactory(injector.viewModelKeys, activity.defaultViewModelProviderFactory, injector.viewModelComponentBuilder)
        return ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)[T::class.java]
    }
}
