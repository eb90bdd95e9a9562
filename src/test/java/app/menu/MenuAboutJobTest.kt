package app.menu

import nl.talririx.menu.presentation.about.AboutActivity
import nl.talririx.menu.presentation.deprecated.MenuActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rge.tech.usuarios.R
import testing.ComposeScreen

/**
 * Jobs 55 and 56: the hamburger menu's About entry opens the about screen, which shows the app's
 * version and opens the privacy policy.
 */
@RunWith(RobolectricTestRunner::class)
class MenuAboutJobTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun menuOpensAboutWhichOpensThePrivacyPolicy() {
        host.AndroidKeyStoreProvider.install()
        // the screens' infinite animations would keep an idle main looper busy: frames run as the clock advances
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        ComposeScreen.click(menu, context.getString(R.string.nav_about, context.getString(R.string.app_name)))
        val opened = shadowOf(menu).nextStartedActivity
        assertEquals(AboutActivity::class.java.name, opened.component?.className)

        val about = Robolectric.buildActivity(AboutActivity::class.java, opened).setup().get()
        val texts = ComposeScreen.texts(about)
        assertTrue(texts.toString(), texts.contains(context.getString(R.string.common_version_format, "14.0", "1224")))

        ComposeScreen.click(about, context.getString(R.string.privacy_policy))
        // the policy in the app's language (the host's English)
        assertEquals("http://127.0.0.1:8080/privacy_policy/en/", shadowOf(about).nextStartedActivity.data.toString())
    }
}
