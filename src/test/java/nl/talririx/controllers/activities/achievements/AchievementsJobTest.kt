/*
 * Tests the menu's achievements entry against ParseServer's in-process Parse back end. Each test
 * signs up an account, makes it the current ParseUser, hands it to AccountManager, clicks the
 * entry on the menu's Compose screen and builds the AchievementsActivity it started. The three
 * tests differ in what the account holds first: a first name written to its user record, the
 * superhero preference, or saved trip data. Each then reads the matching view.
 */
package nl.talririx.controllers.activities.achievements

import android.widget.TextView
import app.account2.AccountManager
import app.settings5.AppPreferences
import com.parse.ParseUser
import nl.talririx.menu.presentation.deprecated.MenuActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import rge.tech.usuarios.R
import standin.parse.ParseServer
import testing.ComposeScreen

/** Job 54: the menu's achievements entry opens a signed-in user's statistics screen, with the user's name. */
@RunWith(RobolectricTestRunner::class)
class AchievementsJobTest {
    @Test
    fun theMenuOpensTheUsersStatistics() {
        val context = RuntimeEnvironment.getApplication()
        host.AndroidKeyStoreProvider.install()
        // Sign-up returns the session token used for the server calls below and for becoming the
        // current user.
        val token = ParseServer.get().signUp("stats@example.com", "Secret-123")
        // The inner GET users/me looks up the account's objectId; the PUT then writes firstName to
        // that record before the client takes the user, so the fetched user carries the name.
        ParseServer.get().handle("PUT", "classes/_User/" + ParseServer.get().handle("GET", "users/me", mapOf("X-Parse-Session-Token" to token), null).body.let { org.json.JSONObject(it).getString("objectId") }, mapOf("X-Parse-Session-Token" to token), """{"firstName":"Ada"}""")
        // Blocks until the token has become the current ParseUser, so getCurrentUser on the next
        // line returns this account.
        ParseUser.becomeInBackground(token).waitForCompletion()
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())

        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        ComposeScreen.click(menu, context.getString(R.string.menu_achievements))
        val achievements = Robolectric.buildActivity(AchievementsActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        // Runs the work the achievements screen posted during setup, so the name view is filled
        // before it is read.
        ShadowLooper.idleMainLooper()

        assertEquals("Ada", achievements.findViewById<TextView>(R.id.profileName).text.toString())
    }

    @Test
    fun aSuperheroSeesTheSuperheroLabel() {
        val context = RuntimeEnvironment.getApplication()
        host.AndroidKeyStoreProvider.install()
        val token = ParseServer.get().signUp("hero@example.com", "Secret-123")
        ParseUser.becomeInBackground(token).waitForCompletion()
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())
        // Set before the menu is built, so the screen built afterwards sees it.
        AppPreferences.putBooleanPref(context, AppPreferences.IS_SUPERHERO, true)

        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        ComposeScreen.click(menu, context.getString(R.string.menu_achievements))
        val achievements = Robolectric.buildActivity(AchievementsActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()

        assertEquals(context.getString(R.string.superhero), achievements.findViewById<TextView>(R.id.profileState).text.toString())
    }

    @Test
    fun theAccountsTopSpeedShowsOnceFetched() {
        val context = RuntimeEnvironment.getApplication()
        host.AndroidKeyStoreProvider.install()
        val token = ParseServer.get().signUp("fast@example.com", "Secret-123")
        // tripData is a JSON string nested in the JSON body, hence the escaped quotes; its
        // top_speed of 120 is the value the last check waits for.
        ParseServer.get().handle("POST", "functions/saveTripData", mapOf("X-Parse-Session-Token" to token), """{"tripData":"{\"top_speed\":120}"}""")
        ParseUser.becomeInBackground(token).waitForCompletion()
        AccountManager.getInstance(context).updateUser(ParseUser.getCurrentUser())

        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        ComposeScreen.click(menu, context.getString(R.string.menu_achievements))
        // No looper idle follows here; startsWith accepts any text after the number 120.
        val achievements = Robolectric.buildActivity(AchievementsActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()

        // the screen opened before the account's statistics came; it shows them once they are fetched
        testing.PaidPro.waitFor { achievements.findViewById<TextView>(R.id.topSpeedMultiSizeTextView).text.toString().startsWith("120") }
    }
}
