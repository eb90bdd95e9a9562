package app.main.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import nl.talririx.fmx.activities.main.MainActivity

/**
 * The themed content of the main screen's dialog view (ContentComposeLambda hands it to FMXTheme):
 * MainContentBuilder's overlays over the three collected dialog flags.
 */
class ContentComposeInnerLambda(
    activity: MainActivity,
    loggedOutVisible: State<Boolean>,
    composeView: ComposeView,
    trafficCamsVisible: State<Boolean>,
    attributionVisible: State<Boolean>,
) : (Composer, Int) -> Unit {
    private val builder = MainContentBuilder(activity, loggedOutVisible, composeView, trafficCamsVisible, attributionVisible)

    private val body = composableLambdaInstance(1200224719, true, @Composable { builder.Content() })

    override fun invoke(composer: Composer, changed: Int) {
        body.invoke(composer, changed)
    }
}

/** The logged-out dialog as MainContentBuilder names its callbacks: dismiss, log in again, support. */
@Composable
internal fun UserLoggedOutDialog(onDismiss: () -> Unit, onSelectDevice: () -> Unit, onHelpTapLogin: () -> Unit) =
    app.ui.dialogs.UserLoggedOutDialog(Modifier, onLogOut = onSelectDevice, onDismiss = onDismiss, onExtraAction = onHelpTapLogin)

/** The traffic cameras dialog; its primary tap (after turning the cameras off) closes it. */
@Composable
internal fun TrafficCamDialog(onPrimaryTap: () -> Unit) = app.ui.dialogs.TrafficCamDialog(Modifier, onDismiss = onPrimaryTap)

/** The map attribution dialog; closing it. */
@Composable
internal fun AttributionDialog(onCloseClicked: () -> Unit) = app.ui.dialogs.AttributionDialog(Modifier, onDismiss = onCloseClicked)
