/*
 * A function object used as a crop view's result handler: it clears two boolean states and then
 * passes the cropped bitmap on.
 */
package app.profile

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap

class CropSuccessCallback(
    private val isCropping: MutableState<Boolean>,
    private val showCropDialog: MutableState<Boolean>,
    private val onCropped: (ImageBitmap) -> Unit,
) : (ImageBitmap) -> Unit {
    override fun invoke(result: ImageBitmap) {
        // Both flags are false before onCropped runs, so the caller sees the reset state.
        isCropping.value = false
        showCropDialog.value = false
        onCropped(result)
    }
}
