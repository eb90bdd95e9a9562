/*
 * Hosts the About screen as Compose content in a Hilt-injected activity with a black status bar.
 * The activity slides in from the bottom on creation and slides out to the bottom in finish, so
 * every way of closing it uses the same exit animation. BackPressCallback pops the navigation back
 * stack and only finishes the activity when there is nothing left to pop.
 */
package nl.talririx.menu.presentation.about

import app.about.AboutActivityContent
import app.about.AboutViewModel
import app.about.AboutHomeViewModel
import android.graphics.Color
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavHostController
import dagger.hilt.android.AndroidEntryPoint
import rge.tech.usuarios.R
import app.util3.overrideTransition

@AndroidEntryPoint
class AboutActivity : Hilt_AboutActivity() {

    /**
     * Both view models are scoped to this activity and are created on first access.
     */
    val aboutViewModel: AboutHomeViewModel by viewModels()
    val sharedViewModel: AboutViewModel by viewModels()

    class BackPressCallback(private val controller: NavHostController, private val activity: AboutActivity) :
        OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!controller.popBackStack()) {
                activity.finish()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The new screen slides in from the bottom while the screen below it gets the do_nothing
        // animation.
        overrideTransition(
            this,
            R.anim.slide_in_bottom,
            R.anim.do_nothing
        )

        window.statusBarColor = Color.BLACK
        setLightStatusBarIcons(false)
        setContent(
            content = composableLambdaInstance(-826906765, true, AboutActivityContent(this))
                as @Composable () -> Unit
        )
    }

    override fun finish() {
        super.finish()
        overrideTransition(
            this,
            R.anim.do_nothing,
            R.anim.slide_out_bottom
        )
    }
}
