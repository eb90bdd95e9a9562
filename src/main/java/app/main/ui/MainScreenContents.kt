package app.main.ui

import android.widget.ImageView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bottomsheet.PermissionSheetState
import kotlinx.coroutines.delay
import notification.permission.NotificationPermissionBottomSheet
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.fmx.activities.main.MainViewModel
import rge.tech.usuarios.R
import speech.SpeechToTextManager

/** The test tools view: shown only while the view model asks for it. */
@Composable
fun TestMeisterContent(activity: MainActivity) {
    val visible by activity.getMainViewModel().testMeisterVisible.collectAsState()
    if (visible) {
        Text(text = stringResource(R.string.app_name), modifier = Modifier.padding(16.dp))
    }
}

/** The map's floating button opens the favourite destinations. */
@Composable
fun MultiFabContent(activity: MainActivity) {
    val tab by activity.getMainViewModel().mainTab.collectAsState()
    if (tab == MainViewModel.MainTab.MAP) {
        FloatingActionButton(
            onClick = { activity.getMainViewModel().setScreenState(MainViewModel.Event.Routes) },
            modifier = Modifier.padding(16.dp),
        ) {
            Icon(painter = painterResource(R.drawable.ic_map), contentDescription = null)
        }
    }
}

/** Messages for the user show for three seconds at the bottom of the screen. */
@Composable
fun ToastContent(activity: MainActivity) {
    val message by activity.getMainViewModel().toastMessage.collectAsState()
    LaunchedEffect(message) {
        if (message != null) {
            delay(3000L)
            activity.getMainViewModel().toastMessage.value = null
        }
    }
    AnimatedVisibility(visible = message != null) {
        Box(
            modifier = Modifier.fillMaxWidth().padding(24.dp)
                .background(Color(0xE6222222), RoundedCornerShape(12.dp)).padding(16.dp),
        ) {
            Text(text = message ?: "", color = Color.White)
        }
    }
}

/** The shadow above the main sheet's top edge. */
@Composable
fun BottomSheetShadow(activity: MainActivity) {
    Box(
        modifier = Modifier.fillMaxWidth().height(6.dp)
            .background(Color.Black.copy(alpha = 0.12f), RoundedCornerShape(topStart = 26.dp, topEnd = 26.dp)),
    )
}

/** The sheet header's report button. */
@Composable
fun ReportButton(activity: MainActivity) {
    FloatingActionButton(
        onClick = { ReportButtonClickListener(activity).onClick(null) },
        modifier = Modifier.padding(8.dp),
    ) {
        Icon(painter = painterResource(R.drawable.ic_user_reports_ahead), contentDescription = null)
    }
}

/** The notification permission sheet while the view model shows it. */
@Composable
fun NotificationPromptContent(activity: MainActivity) {
    val state by activity.getNotificationPermissionViewModel().stateFlow.collectAsState()
    if (state != PermissionSheetState.HIDE) {
        NotificationPermissionBottomSheet()
    }
}

/**
 * What voice input heard goes into the search field; when nothing was recognised the user is
 * told.
 */
class SpeechResultReceiver(private val activity: MainActivity) : (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, value: String?) {
        if (success) {
            val search = activity.binding.baseBottomSheetInclude.headerSearchInclude.search
            search.setText(value)
            search.setSelection(search.length())
        } else {
            activity.getMainViewModel().messages.tryEmit(activity.getString(R.string.no_speech_recognized))
        }
    }
}

/**
 * The search field's action shows a clear button while there is text, and the microphone that
 * starts voice input otherwise.
 */
fun bindSpeechSearchIcon(activity: MainActivity, input: String, speechManager: SpeechToTextManager): ImageView =
    activity.bindSearchIcon(input, speechManager)
