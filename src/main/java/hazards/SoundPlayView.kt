/*
 * Shows three rows that each play a warning sound when picked, and keeps the picked sound only
 * briefly. Picking a row sets the sound and shows the rows' actions, the first effect passes each
 * new sound to soundTrigger, and the second effect clears both states three seconds after the
 * actions appear.
 */
package hazards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.animation2.DotOnboardingSound
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import language.stringResourceLocale
import rge.tech.usuarios.R

@Composable
internal fun SoundPlayView(
    soundTrigger: (DotOnboardingSound) -> Unit
) {
    // Tied to this composable rather than to the effect, so the reset survives the effect being
    // restarted and is cancelled only when the view leaves composition.
    val cs = rememberCoroutineScope()
    var ignoreClick by remember { mutableStateOf(true) }
    var showSoundButtons by remember { mutableStateOf(false) }
    var selectedSound by remember { mutableStateOf(DotOnboardingSound.NONE) }
    // Runs once on first composition with NONE, which ignoreClick swallows; every later change
    // calls soundTrigger, including the reset back to NONE.
    LaunchedEffect(selectedSound){
        if(ignoreClick.not()){
            soundTrigger(selectedSound)
        }else{
           ignoreClick = false
        }
    }
    // The timer starts only when showSoundButtons turns true; picking another row meanwhile leaves
    // the key unchanged, so picking SPEED_TRAP at 0 s and TRAFFIC_JAM at 1 s plays both and still
    // resets at 3 s.
    LaunchedEffect(showSoundButtons){
        if(showSoundButtons){
            // Reset the selection after the sound has had time to play
            cs.launch {
                delay(3000L)
                selectedSound = DotOnboardingSound.NONE
                showSoundButtons = false
            }
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // isSelected also needs showSoundButtons, so no row stays marked after the reset.
        SoundPlayRow(
            title = stringResourceLocale(id = R.string.dot_onboarding_warn_and_evaluate_play_sound_speedcam),
            icon = R.drawable.ic_speed_trap,
            showActions = showSoundButtons,
            isSelected = showSoundButtons && selectedSound == DotOnboardingSound.SPEED_TRAP,
            selectAction = {
                selectedSound = DotOnboardingSound.SPEED_TRAP
                showSoundButtons = true
            }
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
        )
        SoundPlayRow(
            title = stringResourceLocale(id = R.string.dot_onboarding_warn_and_evaluate_play_sound_dangerous_situations),
            icon = R.drawable.ic_ew_exclamation,
            showActions = showSoundButtons,
            isSelected = showSoundButtons && selectedSound == DotOnboardingSound.DANGEROUS_SITUATIONS,
            selectAction = {
                selectedSound = DotOnboardingSound.DANGEROUS_SITUATIONS
                showSoundButtons = true
            }
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
        )
        // Picking the sound that is already selected changes no state, so it plays nothing until
        // the reset sets NONE.
        SoundPlayRow(
            title = stringResourceLocale(id = R.string.dot_onboarding_warn_and_evaluate_play_sound_traffic_jam),
            icon = R.drawable.ic_traffic_jam,
            showActions = showSoundButtons,
            isSelected = showSoundButtons && selectedSound == DotOnboardingSound.TRAFFIC_JAM,
            selectAction = {
                selectedSound = DotOnboardingSound.TRAFFIC_JAM
                showSoundButtons = true
            }
        )
    }
}
