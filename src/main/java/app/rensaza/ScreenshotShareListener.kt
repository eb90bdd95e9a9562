/*
 * Builds a shareable image of the selected history item on click and hands it to the system share
 * chooser. The flow reads the selection from the activity-scoped view model and copies the map's
 * current frame from a TextureView. It then inflates an off-screen card, checks and fills its
 * child views, and draws the card into a bitmap. Finally it writes the bitmap as a PNG to the
 * app's external pictures directory and shares it through a FileProvider content URI. With no
 * selection, no TextureView, no map frame or a failed file write, the click ends without sharing.
 * A missing child view in the card layout throws instead.
 */
package app.rensaza

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.FileProvider
import androidx.viewbinding.ViewBindings
import app.analytics2.AnalyticsLogger
import app.util.formatTime as formatDate
import app.core.coroutines.dpToPixels
import app.core.coroutines.formatDate
import app.core.coroutines.isNotNullOrEmpty
import app.core.coroutines.visible as setVisible
import app.ble.widgets.ConstraintLayoutView
import java.io.File
import java.io.FileOutputStream
import app.log2.AppLog
import androidx.lifecycle.ViewModelProvider
import nl.talririx.features.pribetra.models.data.PribeTra
import nl.talririx.features.pribetra.views.fragments.PribeTraDetailsFragment
import app.pribetra.SelectedItemViewModel
import nl.talririx.fmcore.views.RoadView
import nl.talririx.views.HmpView
import rge.tech.usuarios.R
import app.databinding.DetailsBinding

class ScreenshotShareListener(
    val context: Context,
    val fragment: PribeTraDetailsFragment,
    val binding: DetailsBinding
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // With no selected item the click does nothing, and no analytics event is logged.
        val selectedItem = fragment.viewModel.selectedItemLive.value ?: return
        // Logged before the map checks, so the event is recorded even when a later step returns
        // early.
        AnalyticsLogger.logEvent(context, "pro_speed_trap_history_speedtrap_shared", emptyMap())
        // Only the container's first child is considered, and only if it is a TextureView. An
        // empty container or another view type ends the click here.
        val textureView = (binding.mapContainer.let { if (it.childCount > 0) it else null }?.getChildAt(0) as? TextureView) ?: return
        // TextureView returns no bitmap while its surface is not available, which also ends the
        // click.
        val bitmap = textureView.bitmap ?: return
        // This root is never attached to a window, so it is sized and drawn by hand further down.
        val rootLayout = ConstraintLayoutView(context, null)
        // Inflated without a parent; its layout params are supplied when it is added to the root
        // below.
        val detailsView = LayoutInflater.from(context).inflate(R.layout.view_flits_history_screen_shot, null, false)
        val constraintLayout = detailsView as ConstraintLayout

        // Every required child must exist; the first missing one aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + detailsView.resources.getResourceName(id))

        // Lookups whose results are discarded only verify that the view exists; a missing one
        // throws through missingView with its resource name.
        ViewBindings.findChildViewById<View>(detailsView, R.id.overshootMargin) ?: missingView(R.id.overshootMargin)
        val screenShotDay = ViewBindings.findChildViewById<TextView>(detailsView, R.id.screenShotDay)
            ?: missingView(R.id.screenShotDay)
        ViewBindings.findChildViewById<ConstraintLayout>(detailsView, R.id.screenShotDetailsContainer)
            ?: missingView(R.id.screenShotDetailsContainer)
        val screenShotHmpView = ViewBindings.findChildViewById<HmpView>(detailsView, R.id.screenShotHmpView)
            ?: missingView(R.id.screenShotHmpView)
        val screenShotImage = ViewBindings.findChildViewById<ImageView>(detailsView, R.id.screenShotImage)
            ?: missingView(R.id.screenShotImage)
        ViewBindings.findChildViewById<ImageView>(detailsView, R.id.screenShotLogo) ?: missingView(R.id.screenShotLogo)
        val screenShotPlaceText = ViewBindings.findChildViewById<TextView>(detailsView, R.id.screenShotPlaceText)
            ?: missingView(R.id.screenShotPlaceText)
        val screenShotPopularSpeedTrap = ViewBindings.findChildViewById<LinearLayout>(detailsView, R.id.screenShotPopularSpeedTrap)
            ?: missingView(R.id.screenShotPopularSpeedTrap)
        val screenShotRoad = ViewBindings.findChildViewById<RoadView>(detailsView, R.id.screenShotRoad)
            ?: missingView(R.id.screenShotRoad)
        val screenShotTime = ViewBindings.findChildViewById<TextView>(detailsView, R.id.screenShotTime)
            ?: missingView(R.id.screenShotTime)
        ViewBindings.findChildViewById<View>(detailsView, R.id.spacer) ?: missingView(R.id.spacer)

        // The card is added at 375 by 357 dp, while the root itself is later measured at the
        // dimension-resource size.
        rootLayout.addView(
            constraintLayout,
            ConstraintLayout.LayoutParams(
                375.dpToPixels(),
                357.dpToPixels()
            )
        )
        // The colour scheme is set from the item's country code before the road text. The
        // invalidate call asks the view to redraw with the new scheme.
        screenShotRoad.colorScheme = selectedItem.countryCode
        screenShotRoad.invalidate()
        screenShotRoad.setText(selectedItem.pribeTra.road)

        // With no hmp the view is hidden and receives null text.
        screenShotHmpView.visibility = if (selectedItem.pribeTra.hmp != null) View.VISIBLE else View.GONE
        screenShotHmpView.setText(selectedItem.pribeTra.hmp?.toString())
        // Example: municipal "X" with direction "north" gives "X (north)". A null or empty
        // direction gives just "X".
        screenShotPlaceText.text = "${selectedItem.pribeTra.municipal}${selectedItem.pribeTra.direction?.takeIf { it.isNotNullOrEmpty() }?.let { " ($it)" }.orEmpty()}"
        // Items where isBeforeDate is true hide the time line. Their start and end carry day and
        // month, and the range moves into the day line instead.
        screenShotTime.visibility = if (selectedItem.pribeTra.isBeforeDate) View.GONE else View.VISIBLE
        val start = formatDate(selectedItem.pribeTra.start, if (selectedItem.pribeTra.isBeforeDate) "dd MMM HH:mm" else "HH:mm")
        val end = formatDate(selectedItem.pribeTra.end, if (selectedItem.pribeTra.isBeforeDate) "dd MMM HH:mm" else "HH:mm")
        // Example: start 09:15 and end 10:30 on a current item give "09:15 - 10:30". Meanwhile the
        // day line shows the item's formatted date.
        screenShotTime.text = "$start - $end"
        screenShotDay.text = if (selectedItem.pribeTra.isBeforeDate) "$start - $end" else selectedItem.date.formatDate()
        // The popular-speed-trap badge is visible only when the item is a hotspot.
        screenShotPopularSpeedTrap.setVisible(selectedItem.pribeTra.hotspot, false)
        screenShotImage.setImageBitmap(bitmap)

        // Only for isBeforeDate items, the day text's end is tied to the layout's end with zero
        // margin; other items keep the layout's constraints.
        if (selectedItem.pribeTra.isBeforeDate) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)
            constraintSet.connect(screenShotDay.id, ConstraintSet.END, constraintLayout.id, ConstraintSet.END, 0)
            constraintSet.applyTo(constraintLayout)
        }

        // Lay the off-screen layout out at the fixed screenshot size and render it into a bitmap
        val width = rootLayout.context.resources.getDimensionPixelSize(R.dimen.flits_history_screenshot_width)
        val height = rootLayout.context.resources.getDimensionPixelSize(R.dimen.flits_history_screenshot_height)
        rootLayout.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        // With EXACTLY specs the measured size equals the dimension values, so the bitmap below
        // has exactly that size.
        rootLayout.layout(0, 0, width, height)
        val screenShot = Bitmap.createBitmap(rootLayout.measuredWidth, rootLayout.measuredHeight, Bitmap.Config.ARGB_8888)
        // Drawing onto a Canvas backed by the new bitmap renders the whole off-screen tree,
        // including the map frame, into it.
        rootLayout.draw(Canvas(screenShot))

        // The file name depends only on the road, so sharing another item on the same road
        // overwrites the earlier file.
        val fileName = "Examplenav-Speedtrap-${selectedItem.pribeTra.road}.png"
        // getExternalFilesDir returns null when external storage is unavailable; the !! then
        // throws NullPointerException.
        val folderPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.absolutePath

        val file = File(folderPath)
        if (!file.exists()) {
            file.mkdirs()
        }

        // savePath is the PNG file itself, inside the folder ensured just above.
        val savePath = File(folderPath, fileName)

        // The result is null when writing throws; the error is logged and no URI is made for the
        // file.
        val uri: Uri? = run {
            try {
                val fileOutputStream = FileOutputStream(savePath)
                screenShot.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.flush()
                fileOutputStream.close()
            } catch (e: Exception) {
                AppLog.logError("Exception saving screenshot to external storage: $e")
                return@run null
            }

            // The authority is the package name plus ".fileprovider" and must match the
            // FileProvider declared for the app for the file to be mapped to a content URI.
            FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                savePath
            )
        }

        val shareButtonLabel = fragment.getString(R.string.share)
        val subject = fragment.getString(R.string.tts_speed_trap_other)
        val shareMessage = fragment.getString(R.string.share_text)

        // The labels above are resolved even when saving failed; only here does a failed save end
        // the click.
        if (uri == null) return

        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        // The read grant lets the app chosen in the chooser open the content URI.
        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

        try {
            // When no activity can handle the chooser, the exception is logged and nothing else
            // happens.
            context.startActivity(Intent.createChooser(shareIntent, shareButtonLabel))
        } catch (e: ActivityNotFoundException) {
            AppLog.logError("Exception sharing screenshot: $e")
        }

    }
}

/** The details screen's view model (the activity's, as the fragment holds it). */
private val PribeTraDetailsFragment.viewModel: SelectedItemViewModel
    get() = ViewModelProvider(requireActivity())[SelectedItemViewModel::class.java]

/**
 * Exposes the item's isBeforeDate() as a property so the details code above can read it without a
 * call.
 */
private val PribeTra.isBeforeDate: Boolean get() = isBeforeDate()
