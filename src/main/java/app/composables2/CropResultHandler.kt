/*
 * Provides one callback object whose job is picked by the constructor used. The Uri constructor
 * sets kind 0, so invoke opens that Uri in a Custom Tab with the CustomTabsSession it is passed.
 * The view model constructor sets kind 1, so invoke takes the ActivityResult of the crop screen. A
 * successful result is decoded, cut to a centered square, scaled to 80 dp in pixels, written to
 * the app's private file and offered to the view model's parkingInfo. If decoding fails, that file
 * is deleted instead.
 */
package app.composables2

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.browser.customtabs.CustomTabsSession
import app.log2.AppLog
import app.settings5.CustomTabsHelper
import app.settings5.PreferenceKeys
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import smiley.SmileyViewModel

/**
 * Either opens a Custom Tab once its session is available, or handles the
 * result of the image crop activity, depending on [kind].
 */
class CropResultHandler : Function1<Any?, Any?> {
    /**
     * Chooses the branch in invoke: 0 handles a Custom Tab and any other value handles a crop
     * result.
     */
    val kind: Int
    val context: Context
    /**
     * Holds either the Uri or the SmileyViewModel, and invoke casts it back by kind, so a
     * mismatched kind would throw ClassCastException.
     */
    val target: Any

    /** Opens [uri] in a Custom Tab. */
    constructor(context: Context, uri: Uri) {
        kind = 0
        this.context = context
        target = uri
    }

    /** Handles the crop image activity result. */
    constructor(viewModel: SmileyViewModel, context: Context) {
        kind = 1
        target = viewModel
        this.context = context
    }

    /**
     * p1 must be a CustomTabsSession for kind 0 and an ActivityResult otherwise, and both branches
     * return Unit.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val uri = target as Uri
            val customTabsSession = p1 as CustomTabsSession
            CustomTabsHelper.openCustomTab(context, customTabsSession, uri)
            Unit
        }
        else -> {
            val smileyViewModel = target as SmileyViewModel
            val ctx = context
            val activityResult = p1 as ActivityResult
            val resultCode = activityResult.resultCode
            val data = activityResult.data

            val bitmap = if (resultCode == Activity.RESULT_OK) {
                // A RESULT_OK result must carry an intent with a "cropped" byte array, because the
                // !! operators throw if either is missing.
                val byteArrayExtra = data!!.getByteArrayExtra("cropped")
                val decodeByteArray = BitmapFactory.decodeByteArray(byteArrayExtra, 0, byteArrayExtra!!.size)

                if (decodeByteArray != null) {
                    // Crop to square
                    val croppedBitmap = if (decodeByteArray.height < decodeByteArray.width) {
                        // A landscape image keeps its full height and is cut horizontally, so
                        // 400x300 gives x = 200 - 150 = 50 and a 300-pixel side; a portrait
                        // 300x400 image takes the else branch with y = 50, and a square image
                        // takes it with y = 0.
                        Bitmap.createBitmap(
                            decodeByteArray,
                            (decodeByteArray.width / 2) - (decodeByteArray.height / 2),
                            0,
                            decodeByteArray.height,
                            decodeByteArray.height
                        )
                    } else {
                        Bitmap.createBitmap(
                            decodeByteArray,
                            0,
                            (decodeByteArray.height / 2) - (decodeByteArray.width / 2),
                            decodeByteArray.width,
                            decodeByteArray.width
                        )
                    }

                    // Scale to 80dp
                    val dpValue = 80
                    val densityDpi = ctx.resources.displayMetrics.densityDpi
                    val densityDefault = 160f
                    // Uses the density bucket. For example, with densityDpi 320 the side is
                    // 320 / 160 * 80 = 160 px.
                    val px = Math.round(densityDpi / densityDefault * dpValue)
                    val squaredBitmap = Bitmap.createScaledBitmap(croppedBitmap, px, px, true)

                    // Save to file
                    var fileOutputStream: FileOutputStream? = null
                    try {
                        fileOutputStream = ctx.openFileOutput("fm_smiley.png", Context.MODE_PRIVATE)
                        // Writes the scaled square as JPEG at quality 80 into the stream opened
                        // above.
                        squaredBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream)
                    } catch (e: FileNotFoundException) {
                        AppLog.logError("File not found: $e")
                    } finally {
                        try {
                            // Runs in finally so the stream is released even when compress fails;
                            // it is still null when openFileOutput threw.
                            fileOutputStream?.close()
                        } catch (e3: IOException) {
                            AppLog.logError("Exception closing output stream: $e3")
                        }
                    }

                    // Marks the smiley choice as custom once the scaled bitmap exists.
                    PreferenceKeys.smileyModifier.put(ctx, "CUSTOM")
                    // The view model receives the scaled square written to the file.
                    squaredBitmap
                } else {
                    // A result whose bytes cannot be decoded removes any previously saved smiley
                    // file.
                    ctx.deleteFile("fm_smiley.png")
                    null
                }
            } else {
                null
            }

            // Only a decoded bitmap is offered; a cancelled or undecodable crop leaves the view
            // model untouched.
            if (bitmap != null) {
                smileyViewModel.parkingInfo.compareAndSet(null, bitmap)
            }
            Unit
        }
    }
}
