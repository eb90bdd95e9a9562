/*
 * Shows the sound pack dialog as a full-screen AlertDialog whose body comes from
 * ElbeNiaDialogBody. It is fed the current download state and the activity. A dismiss request
 * resets the view model.
 */
package elbenia

import android.app.Activity
import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.window.DialogProperties
import nl.talririx.models.enums.SoundPacks

@Composable
fun AnimatedVisibilityScope.ElbeNiaDialogContent2(
    modifier: Modifier,
    viewModel: ElbeNiaViewModel,
    icon: Painter?,
    elbeNia: SoundPacks,
    context: Context,
    downloadState: State<ElbeNiaViewModel.ElbeNiaDialogState>,
    activity: Activity?
) {
    AlertDialog(
        modifier = modifier.fillMaxSize(),
        properties = DialogProperties(usePlatformDefaultWidth = false),
        onDismissRequest = { viewModel.reset() }
    ) {
        // A new body object is built on each recomposition, and its content() draws the dialog
        // contents.
        ElbeNiaDialogBody(
            icon,
            elbeNia,
            viewModel,
            context,
            downloadState,
            activity = activity
        ).content()
    }
}
