package app.profile

import androidx.lifecycle.ViewModelProvider
import app.account2.AccountManager
import app.ui.dialogs.ConfirmationDialogViewModel
import app.ui.dialogs.EditUsernameDialogViewModel
import com.parse.ParseUser
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.menu.presentation.deprecated.MenuActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import nl.talririx.controllers.activities.settings.SettingsActivity
import rge.tech.usuarios.R
import standin.account.AccountServerListener
import standin.parse.ParseServer
import testing.ComposeScreen
import java.net.HttpURLConnection
import java.net.URL

/**
 * Job 53: the signed-in user edits the name on the profile screen and logs out, through the menu
 * activity's profile, edit-name and confirmation view models, against the Parse stand-in; and deletes the account
 * from the privacy settings.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var token: String
    private lateinit var activity: MenuActivity

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private fun me() = ParseServer.get().handle("GET", "users/me", mapOf("X-Parse-Session-Token" to token), null)

    @Before
    fun signIn() {
        host.AndroidKeyStoreProvider.install()
        // the screens' infinite animations would keep an idle main looper busy: frames run as the clock advances
        ShadowChoreographer.setPaused(true)
        token = ParseServer.get().signUp("profile${System.nanoTime()}@example.com", "Secret-123")
        ParseUser.becomeInBackground(token).waitForCompletion()
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())
        activity = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
    }

    @Test
    fun editName() {
        val profile = ViewModelProvider(activity)[ProfileViewModel::class.java]
        val editName = ViewModelProvider(activity)[EditUsernameDialogViewModel::class.java]
        editName.show(profile.profileState.value.username.orEmpty()) {}
        editName.onUsernameChanged("Max")
        editName.saveUsername()
        await { JSONObject(me().body).optString("firstName") == "Max" }
        // the local user takes the new name once its save has come back
        await { profile.loadProfile(); profile.profileState.value.username == "Max" }
    }

    @Test
    fun logOut() {
        val models = ViewModelProvider(activity)
        val confirmation = models[ConfirmationDialogViewModel::class.java]
        LogoutDialogAction(activity, confirmation, models[ProfileViewModel::class.java]).invoke()
        val dialog = confirmation.state.value.state as ConfirmationDialogViewModel.DialogState.ShowDialog
        dialog.confirmationDialogContent.buttonOnClick()
        ShadowLooper.idleMainLooper()

        assertNull(AccountManager.getInstance(context).user)
        assertNull(ParseUser.getCurrentUser())
        await { me().status == 401 }
        assertEquals(OnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}

/** Job 53 (birth date and gender), in a process of its own (the user's saves outlast it): the menu header opens the profile, whose rows open the date picker and the gender sheet. */
@RunWith(RobolectricTestRunner::class)
class ProfileFieldsJobTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun birthDateAndGender() {
        host.AndroidKeyStoreProvider.install()
        ShadowChoreographer.setPaused(true)
        val token = ParseServer.get().signUp("fields${System.nanoTime()}@example.com", "Secret-123")
        fun me() = ParseServer.get().handle("GET", "users/me", mapOf("X-Parse-Session-Token" to token), null)
        fun await(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 20_000
            while (!done()) {
                check(System.currentTimeMillis() < deadline) { "timed out" }
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }
        }
        ParseUser.becomeInBackground(token).waitForCompletion()
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())
        val activity = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        // the header shows the account once it is read
        await { context.getString(R.string.menu_header_check_profile) in ComposeScreen.texts(activity) }
        ComposeScreen.click(activity, context.getString(R.string.menu_header_check_profile))
        ComposeScreen.click(activity, context.getString(R.string.birthdate))
        // the picker opens on the current month: the user taps its 15th
        ComposeScreen.click(activity, ComposeScreen.texts(activity).first { Regex("\\b15\\b").containsMatchIn(it) })
        ComposeScreen.click(activity, context.getString(R.string.action_save))
        await { JSONObject(me().body).optJSONObject("birthday")?.optString("iso")?.contains("-15T00:00:00") == true }
        await { ComposeScreen.texts(activity).any { it.startsWith("15-") } }

        ComposeScreen.click(activity, context.getString(R.string.gender))
        // the wheel (unspecified, male, female) opens on "unspecified": the user's swipe comes to rest on "male"
        ComposeScreen.swipe(activity, context.getString(R.string.male), 2f / 3)
        ComposeScreen.click(activity, context.getString(R.string.done))
        await { JSONObject(me().body).optInt("gender") == 1 }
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
        ShadowChoreographer.setPaused(true)
        val token = ParseServer.get().signUp("forget${System.nanoTime()}@example.com", "Secret-123")
        fun me() = ParseServer.get().handle("GET", "users/me", mapOf("X-Parse-Session-Token" to token), null)
        // the account's access token, as the account back end's login gives it
        val id = JSONObject(me().body).getString("objectId")
        ParseServer.get().handle("PUT", "classes/_User/$id", mapOf("X-Parse-Session-Token" to token), JSONObject().put("accessToken", token).toString())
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
