/*
 * Handles one of two callback results, chosen by the constructor that built the object. The
 * profile branch turns a picked image URI into a thumbnail bitmap, gives it to the profile view
 * model and calls onDone, or shows a toast when no URI came back. The map branch calls onDone and
 * then launches MapStyleSheetFirstCoroutine on the given scope with the view model and the Boolean
 * result.
 */
package app.profile

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.CancellationSignal
import android.util.Size
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import app.launcher.factory.ToastManager
import app.bottomsheet.MapStyleViewModel
import app.bottomsheet.MapStyleSheetFirstCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import rge.tech.usuarios.R

/**
 * kind picks the branch, and first and model hold a Context and a ProfileViewModel for kind 0, or
 * a CoroutineScope and a MapStyleViewModel for kind 1; the public constructors pair them this way,
 * so the casts in invoke hold.
 */
class PhotoPickHandler private constructor(
    private val kind: Int,
    private val onDone: () -> Unit,
    private val first: Any,
    private val model: ViewModel,
) : (Any?) -> Unit {

    constructor(context: Context, profileViewModel: ProfileViewModel, onDone: () -> Unit) :
        this(0, onDone, context, profileViewModel)

    constructor(onDone: () -> Unit, scope: CoroutineScope, mapViewModel: MapStyleViewModel) :
        this(1, onDone, scope, mapViewModel)

    override fun invoke(p1: Any?) {
        when (kind) {

            0 -> {
                val context = first as Context
                val profileViewModel = model as ProfileViewModel
                val uri = p1 as Uri?
                if (uri == null) {
                    ToastManager
                        .getInstance(context)
                        .show(
                            ToastManager.AlertState(
                                message = context.getString(R.string.couldnt_load_picture),
                                modifier = null,
                                icon = null,
                                startIconSpace = 16.dp,
                            ),
                        )
                } else {
                    // Requests a thumbnail for a 1080 by 1920 size; the cancellation signal is
                    // never cancelled here, so the load runs to completion on the calling thread.
                    val bitmap: Bitmap = context.getContentResolver().loadThumbnail(
                        uri,
                        Size(1080, 1920),
                        CancellationSignal(),
                    )
                    profileViewModel.updatePicture(
                        bitmap = bitmap,
                    )
                    onDone()
                }
            }

            else -> {
                val scope = first as CoroutineScope
                val mapViewModel = model as MapStyleViewModel
                val shouldUseClassic = p1 as Boolean
                // onDone runs before the coroutine is launched, so it does not wait for that
                // coroutine's work.
                onDone()
                scope.launch(
                    block = MapStyleSheetFirstCoroutine(
                        mapViewModel,
                        shouldUseClassic, null,
                    ) as suspend CoroutineScope.() -> Unit,
                )
            }
        }
    }

}
