package app.profile

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.account2.AccountManager
import app.bottomsheet.CountryPickerViewModel
import com.parse.ParseUser
import galnomex.UserGalnoMexTask
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.menu.presentation.deprecated.MenuActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import nl.talririx.controllers.activities.settings.SettingsActivity
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.launcher.presentation.LauncherActivity
import nl.talririx.services.base.TalririxBaseService
import rge.tech.usuarios.R
import standin.account.AccountServerListener
import standin.parse.ParseServer
import testing.ComposeScreen
import testing.PaidPro
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.models.data.purchase.Product
import java.net.HttpURLConnection
import java.net.URL

/**
 * Runs the main looper until [done] holds: each wait ends on what the code computes (a save's or a request's answer
 * comes back either way); the five minutes only keep a broken job from hanging the run, far beyond any load.
 */
private fun await(what: () -> Any = { "" }, done: () -> Boolean) {
    val guard = System.nanoTime() + 300_000_000_000
    while (!done()) {
        check(System.nanoTime() < guard) { "never came: ${what()}" }
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
}

/** A new user signed in on this app ([paid]: who has paid for Pro), whose profile the menu's header opens once it shows the account. */
private class OpenProfile(prefix: String, paid: Boolean = false) {
    val context = RuntimeEnvironment.getApplication()
    val token: String
    val activity: MenuActivity

    init {
        host.AndroidKeyStoreProvider.install()
        token = ParseServer.get().signUp("$prefix${System.nanoTime()}@example.com", "Secret-123")
        ParseUser.becomeInBackground(token).waitForCompletion()
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())
        if (paid) PaidPro.restore(context)
        activity = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        await { text(R.string.menu_header_check_profile) in texts() }
        click(R.string.menu_header_check_profile)
    }

    fun me() = ParseServer.get().handle("GET", "users/me", mapOf("X-Parse-Session-Token" to token), null)
    fun text(id: Int): String = context.getString(id)
    fun texts() = ComposeScreen.texts(activity)
    fun click(id: Int) = ComposeScreen.click(activity, text(id))
}

/** Job 53 (name): the menu's header opens the profile, whose name row opens the name dialog; the typed name is saved. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobTest {
    @Test
    fun editName() {
        val profile = OpenProfile("profile")
        profile.click(R.string.name)
        ComposeScreen.type(profile.activity, null, "Max")
        profile.click(R.string.action_save)
        // the dialog closes once the save has come back, and the profile reads the user again
        await { profile.text(R.string.profile_settings_edit_username) !in profile.texts() }
        assertEquals("Max", JSONObject(profile.me().body).optString("firstName"))
        assertTrue("Max" in profile.texts())
    }
}

/** Job 53 (log out), in a process of its own (a process's next user must not meet what the log-out left running): the profile's logout button, confirmed. */
@RunWith(RobolectricTestRunner::class)
class ProfileLogOutJobTest {
    @Test
    fun logOut() {
        val profile = OpenProfile("logout")
        profile.click(R.string.logout)
        profile.click(R.string.action_yes)

        assertNull(AccountManager.getInstance(profile.context).user)
        assertNull(ParseUser.getCurrentUser())
        // the server ends the session once the log-out request has reached it
        await { profile.me().status == 401 }
        assertEquals(OnboardingActivity::class.java.name, shadowOf(profile.activity).nextStartedActivity.component?.className)
    }
}

/** Job 53 (a paid user's subscription), in a process of its own: the profile shows the Pro subscription, whose row opens the store's subscription page. */
@RunWith(RobolectricTestRunner::class)
class ProfileSubscriptionJobTest {
    @After
    fun stopBackEnd() = AccountServerListener.stop()

    @Test
    fun subscription() {
        val profile = OpenProfile("paid", paid = true)
        profile.click(R.string.profile_settings_subscription)
        val page = shadowOf(profile.activity).nextStartedActivity.dataString
        assertEquals(profile.context.getString(R.string.url_manage_subscription_playstore, Product.TALRIRIX_PRO_SUBSCRIPTION.productId, "rge.tech.usuarios"), page)
    }
}

/** Job 53 (birth date, gender and country), in a process of its own (the user's saves outlast it): the profile's rows open the date picker, the gender sheet and the country sheet. */
@RunWith(RobolectricTestRunner::class)
class ProfileFieldsJobTest {
    @Test
    fun birthDateGenderAndCountry() {
        val profile = OpenProfile("fields")
        val activity = profile.activity
        fun me() = JSONObject(profile.me().body)
        profile.click(R.string.birthdate)
        // the picker opens on the current month: the user taps its 15th
        ComposeScreen.click(activity, profile.texts().first { Regex("\\b15\\b").containsMatchIn(it) })
        profile.click(R.string.action_save)
        await { me().optJSONObject("birthday")?.optString("iso")?.contains("-15T00:00:00") == true }
        await { profile.texts().any { it.startsWith("15-") } }

        profile.click(R.string.gender)
        // the wheel (unspecified, male, female) opens on "unspecified": the user's swipe comes to rest on "male"
        ComposeScreen.swipe(activity, profile.text(R.string.male), 2f / 3)
        profile.click(R.string.done)
        await { me().optInt("gender") == 1 }

        profile.click(R.string.country)
        // the sheet's wheel lists each country as its flag and name; the user turns it on by a row, and its header shows the choice
        val labels = UserCountries.getAllCountries().associateBy { UserCountries.getFlag(it) + "  " + UserCountries.getCountryDisplayName(it) }
        // the sheet opens all the way: each row its wheel shows lies inside the window
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        val window = activity.window.decorView.height
        for (row in profile.texts().filter { it in labels }) assertTrue("$row ends at ${ComposeScreen.bottomInWindow(activity, row)} of $window px", ComposeScreen.bottomInWindow(activity, row) <= window)
        ComposeScreen.swipe(activity, profile.texts().first { it in labels }, 1f / 5)
        val chosen = labels.getValue(profile.texts().first { it in labels })
        ComposeScreen.click(activity, "next")
        val sheet = ViewModelProvider(activity)[CountryPickerViewModel::class.java]
        // the sheet closes once the save has come back
        await { sheet.stateFlow.value.state == CountryPickerViewModel.CountryPickerState.Closed }
        assertEquals(UserCountries.getCountryCode(chosen).uppercase(), me().optString("country_code"))
        assertTrue(UserCountries.getFlag(chosen) + "  " + UserCountries.getCountryDisplayName(chosen) in profile.texts())
    }
}

/** Job 53 (delete account), in a process of its own: the privacy settings' "right to be forgotten" opens the account page of the user's token, which deletes the account. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountJobTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stopBackEnd() = AccountServerListener.stop()

    /** Delete account: the privacy settings' "right to be forgotten" opens the account page of the user's token, which deletes the account. */
    @Test
    fun deleteAccount() {
        host.AndroidKeyStoreProvider.install()
        val token = ParseServer.get().signUp("forget${System.nanoTime()}@example.com", "Secret-123")
        fun me() = ParseServer.get().handle("GET", "users/me", mapOf("X-Parse-Session-Token" to token), null)
        ParseUser.becomeInBackground(token).waitForCompletion()
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())
        AccountServerListener.start(context.getString(R.string.url_login_prod))
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        for (row in listOf(R.string.advanced, R.string.privacy, R.string.gdpr_right_to_forgetfulness)) {
            ComposeScreen.click(settings, context.getString(row))
        }
        val page = shadowOf(settings).nextStartedActivity.dataString
        assertEquals(context.getString(R.string.url_right_to_be_forgotten_with_token, token), page)
        // the browser shows the page, where the account is deleted
        assertEquals(200, (URL(page).openConnection() as HttpURLConnection).responseCode)
        assertEquals(401, me().status)
    }
}

/** Job 53 (the logged-out dialog): a signed-in user whose session the server has ended starts the app; the server refuses the session on the base service's first call, which logs the user out and shows the dialog over the map, whose "log in again" opens the onboarding's login. */
@RunWith(RobolectricTestRunner::class)
class LoggedOutDialogJobTest {
    @Test
    fun refusedSession() {
        val app = RuntimeEnvironment.getApplication()
        host.AndroidKeyStoreProvider.install()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // the process's launch step for the user has run (with none signed in yet): the refused session meets the app on screen
        await { UserGalnoMexTask.getInstance(app).isFinished }
        val token = ParseServer.get().signUp("expired${System.nanoTime()}@example.com", "Secret-123")
        ParseUser.becomeInBackground(token).waitForCompletion()
        AccountManager.getInstance(app).updateUser(ParseUser.getCurrentUser())
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        onboarding.onboardingViewModel.saveOnboardingFinished(onboarding)
        // the session ends on the server, as an expired one does
        ParseServer.get().handle("POST", "logout", mapOf("X-Parse-Session-Token" to token), null)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, launch).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val service = Robolectric.buildService(TalririxBaseService::class.java).create()
        try {
            await { app.getString(R.string.you_are_logged_out) in ComposeScreen.texts(main) }
            assertNull(AccountManager.getInstance(app).user)
            ComposeScreen.click(main, app.getString(R.string.log_in_again_common))
            val login = shadowOf(main).nextStartedActivity
            assertEquals(OnboardingActivity::class.java.name, login.component?.className)
            assertEquals("navigate_to_login", login.getStringExtra("extra_navigate_to"))
        } finally {
            service.destroy()
        }
    }
}

/** Job 53 (photo), in a process of its own: the profile's add-picture button offers the library, whose photo picker hands back the user's picture; the crop screen's check uploads its crop; the picture's options delete it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the picker's picture is decoded (ImageDecoder) and the crop drawn
class ProfilePhotoJobTest {
    @Test
    fun photo() {
        val profile = OpenProfile("photo")
        // the picture the user picks, as a picker hands it on: a content uri that the app may read
        val file = File(profile.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "picked.png").apply { parentFile!!.mkdirs() }
        FileOutputStream(file).use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val picked = FileProvider.getUriForFile(profile.context, "rge.tech.usuarios.fileprovider", file)
        profile.click(R.string.profile_settings_add_picture)
        // the options: pick from the library, take a picture
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, 0, 0) }
        val request = shadowOf(profile.activity).nextStartedActivityForResult
        shadowOf(profile.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
        // the crop screen's check (an icon with no word), once the crop screen has taken the profile's place
        await({ profile.texts() }) { profile.text(R.string.profile_settings_add_picture) !in profile.texts() }
        ComposeScreen.click(profile.activity, "")
        // the profile shows the picture once its save has come back
        await({ profile.texts() }) { profile.text(R.string.profile_settings_edit_picture) in profile.texts() }
        assertTrue(JSONObject(profile.me().body).optJSONObject("picture")?.optString("base64").orEmpty().isNotEmpty())

        // with a picture, the options begin with deleting it
        profile.click(R.string.profile_settings_edit_picture)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, 0, 0) }
        await { !JSONObject(profile.me().body).has("picture") }
        assertTrue(profile.text(R.string.profile_settings_add_picture) in profile.texts())
    }
}
