/*
 * Wraps the floating action menu in a visibility animation driven by the observed boolean: when it
 * turns true the menu fades in while sliding in from a positive x offset, and when it turns false
 * it fades out while sliding back the same way. The activity and state holders are passed
 * unchanged to FabMenuContent, which reads them during composition.
 */
package app.main.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.fmx.activities.main.MainViewModel
import nl.talririx.models.data.account.UserAccountFM

class AnimatedContentSetup(
    private val isVisible: State<Boolean>,
    private val activity: MainActivity,
    private val contentState: State<MainViewModel.MainTab>,
    private val userState: State<UserAccountFM?>,
    private val pendingText: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        val animVerticalSpec = fadeIn()
            .plus(slideInHorizontally(initialOffsetX = {it}))
        val animVerticalSpec1 = fadeOut()
            .plus(slideOutHorizontally(targetOffsetX = {it}))
        AnimatedVisibility(
            visible = isVisible.value,
            enter = animVerticalSpec,
            exit = animVerticalSpec1,
            content = { FabMenuContent(activity, contentState, userState, pendingText) })
    }
}
