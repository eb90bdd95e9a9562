/*
 * Draws map pins, labelled icons, markers and zone labels as ARGB_8888 bitmaps, with every size
 * scaled by the display density. The cached builders go through cached, which first decodes the
 * PNG stored under the tag and only on a miss draws, compresses and stores. The key is the tag
 * alone, so a second call with the same tag but a different colour or text gets the first drawing
 * back. drawIcon and drawLabel are the shared building blocks, and textPaint gives every text the
 * same bold, centred 12 sp style.
 */
package app.progress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.Typeface
import android.util.Base64
import android.util.LruCache
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.io.ByteArrayOutputStream
import java.util.Locale
import kotlinx.coroutines.Deferred
import rge.tech.usuarios.R

/**
 * Map pin and marker images. Pins named by a tag are drawn once and kept as PNG bytes in
 * [bitmapCache] under that tag.
 */
object BitmapUtils {
    /**
     * The limit is 4 × 1024 × 1024 = 4194304, counted in bytes because of sizeOf below.
     */
    private const val CACHE_BYTES = 4 * 1024 * 1024

    @JvmField
    val bitmapCache: LruCache<String, ByteArray> = object : LruCache<String, ByteArray>(CACHE_BYTES) {
        // Without this override LruCache counts entries, so 4194304 would mean that many entries
        // rather than bytes.
        override fun sizeOf(key: String, value: ByteArray): Int = value.size
    }

    /** Pins being generated, by tag, so callers of the same tag wait for one generation. */
    @JvmField
    val pendingBitmaps: HashMap<String, Deferred<Bitmap>> = HashMap()

    /** Bytes added to [bitmapCache] so far, for logging. */
    @JvmField
    var cacheSizeInBytes: Long = 0L

    /** e.g. 512 gives "512 B", 2048 gives "2.0 KB", 3145728 gives "3.0 MB". */
    @JvmStatic
    fun formatSize(bytes: Long): String = when {
        // Values under 1 KB are shown whole with no decimals, e.g. 1023 gives "1023 B".
        bytes < 1024 -> "$bytes B"
        // For example 1536 gives "1.5 KB". Locale.ROOT keeps the decimal point a dot whatever the
        // device language.
        bytes < 1024 * 1024 -> String.format(Locale.ROOT, "%.1f KB", bytes / 1024.0)
        else -> String.format(Locale.ROOT, "%.1f MB", bytes / (1024.0 * 1024.0))
    }

    /** [view] measured at its wanted size, laid out and drawn into a bitmap. */
    @JvmStatic
    fun createBitmapFromView(context: Context, view: View): Bitmap {
        // UNSPECIFIED lets the view pick its own size with no bound from a parent.
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(unspecified, unspecified)
        // Bitmap.createBitmap throws on a zero width or height, so an empty view still gives a 1 ×
        // 1 bitmap.
        val width = view.measuredWidth.coerceAtLeast(1)
        val height = view.measuredHeight.coerceAtLeast(1)
        // Layout is needed before draw, or the view's children have no positions.
        view.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Same result as createBitmapFromView.
     */
    @JvmStatic
    fun renderViewToBitmap(context: Context, view: View): Bitmap = createBitmapFromView(context, view)

    /**
     * The pin [iconRes] in [color] with [text] in a label of that colour beside it; [showUpdatedHeader]
     * marks the pin with a dot. Cached under [tag].
     */
    @JvmStatic
    @JvmOverloads
    fun createPinBitmap(
        context: Context,
        @DrawableRes iconRes: Int,
        @ColorInt color: Int,
        tag: String,
        text: String?,
        showUpdatedHeader: Boolean = false
    ): Bitmap = cached(tag) {
        // The icon is tinted with the same colour as the label background.
        val icon = drawIcon(context, iconRes, color)
        val density = context.resources.displayMetrics.density
        val label = if (text.isNullOrEmpty()) null else drawLabel(context, text, color, Color.WHITE)
        // For example, at density 2 with an icon 48 px wide and a label 60 px wide, the width is
        // 48 + 60 + 8 = 116.
        val width = icon.width + (label?.let { it.width + (4 * density).toInt() } ?: 0)
        val height = maxOf(icon.height, label?.height ?: 0)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The icon is aligned to the bottom edge, so a taller label does not lift it.
        canvas.drawBitmap(icon, 0f, (height - icon.height).toFloat(), null)
        // The label sits at the top, 4 dp right of the icon, matching the gap added to the width.
        label?.let { canvas.drawBitmap(it, (icon.width + 4 * density), 0f, null) }
        if (showUpdatedHeader) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = Color.WHITE }
            val radius = 4 * density
            // For example, at density 2 the white dot has radius 8 and its centre is 8 px in from
            // the icon's top-right corner; the coloured inner dot has radius 4.8.
            canvas.drawCircle(icon.width - radius, radius, radius, paint)
            paint.color = color
            canvas.drawCircle(icon.width - radius, radius, radius * 0.6f, paint)
        }
        bitmap
    }

    /** The icon [icon] in [color] with [text] centred under it. Cached under [tag]. */
    @JvmStatic
    @JvmOverloads
    fun createBitmapDrawableWithIconAndTextOnBottom(
        context: Context,
        @DrawableRes icon: Int,
        @ColorInt color: Int,
        tag: String,
        text: String?,
        isPin: Boolean = false
    ): Bitmap = cached(tag) {
        // When this is not a pin the tint is null and the icon keeps its own colours; color then
        // only fills the label.
        val iconBitmap = drawIcon(context, icon, if (isPin) color else null)
        val label = if (text.isNullOrEmpty()) null else drawLabel(context, text, color, Color.WHITE)
        // For example, a 48 px icon over an 80 px label gives width 80, and the icon is drawn at x
        // = 16.
        val width = maxOf(iconBitmap.width, label?.width ?: 0)
        val height = iconBitmap.height + (label?.height ?: 0)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(iconBitmap, (width - iconBitmap.width) / 2f, 0f, null)
        label?.let { canvas.drawBitmap(it, (width - it.width) / 2f, iconBitmap.height.toFloat(), null) }
        bitmap
    }

    @JvmStatic
    fun getPinWithSubtitleDrawable(context: Context, @DrawableRes iconRes: Int, @ColorInt color: Int, tag: String, subtitle: String?): Bitmap =
        createBitmapDrawableWithIconAndTextOnBottom(context, iconRes, color, tag, subtitle, true)

    /** A parking zone's [code] in a parking-blue label, drawn at [alpha] (1 = opaque). */
    @JvmStatic
    fun createIconBitmap(context: Context, code: String, alpha: Float): Bitmap {
        // This label is not cached and is redrawn on every call.
        val label = drawLabel(context, code, ContextCompat.getColor(context, R.color.fmx_parking_blue), Color.WHITE)
        // At full opacity the label itself is returned with no copy.
        if (alpha >= 1f) return label
        val faded = Bitmap.createBitmap(label.width, label.height, Bitmap.Config.ARGB_8888)
        // For example, alpha 0.5 gives 127. Out-of-range values are clamped first, so a negative
        // alpha gives 0.
        Canvas(faded).drawBitmap(label, 0f, 0f, Paint().apply { this.alpha = (alpha.coerceIn(0f, 1f) * 255).toInt() })
        return faded
    }

    /**
     * The marker [backgroundResource] in [backgroundColor] with [name] centred on it in [textColor];
     * [withInCircle] puts the text on a white disc. Cached under [tag].
     */
    @JvmStatic
    fun createMarkerBitmap(
        context: Context,
        @DrawableRes backgroundResource: Int,
        @ColorInt backgroundColor: Int,
        tag: String,
        name: String,
        @ColorInt textColor: Int,
        withInCircle: Boolean
    ): Bitmap = cached(tag) {
        val background = drawIcon(context, backgroundResource, backgroundColor)
        // The text and disc are drawn on a mutable ARGB_8888 copy of the tinted background.
        val bitmap = background.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmap)
        val paint = textPaint(context, textColor)
        if (withInCircle) {
            val circle = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
            // The disc's radius is the shorter side divided by 2.5, e.g. 16 px on a 40 × 50
            // marker.
            canvas.drawCircle(bitmap.width / 2f, bitmap.height / 2f, minOf(bitmap.width, bitmap.height) / 2.5f, circle)
        }
        // ascent is negative, so this centres the text vertically. For example, ascent −20 and
        // descent 5 put the baseline 7.5 px below the middle.
        val y = bitmap.height / 2f - (paint.descent() + paint.ascent()) / 2f
        canvas.drawText(name, bitmap.width / 2f, y, paint)
        bitmap
    }

    /** The image in a base64 string, or null when there is none or it does not decode. */
    @JvmStatic
    fun base64ToBitmap(encoded: String?): Bitmap? {
        // Null or empty input returns null without decoding anything.
        if (encoded.isNullOrEmpty()) return null
        return try {
            // A data-URI prefix ending in a comma is dropped; with no comma, substringAfter keeps
            // the whole string.
            val bytes = Base64.decode(encoded.substringAfter(","), Base64.DEFAULT)
            // decodeByteArray returns null when the bytes are not an image it can read.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    private fun cached(tag: String, draw: () -> Bitmap): Bitmap {
        // Each hit decodes a new Bitmap from the stored bytes. If decoding fails, the code falls
        // through, redraws and overwrites the entry.
        bitmapCache.get(tag)?.let { bytes ->
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let { return it }
        }
        val bitmap = draw()
        val output = ByteArrayOutputStream()
        // PNG is lossless, so quality 100 has no effect and the cached image matches the drawing.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
        val bytes = output.toByteArray()
        // This only ever grows: it counts every put, including replaced and evicted entries, so it
        // is not the cache's current size.
        cacheSizeInBytes += bytes.size
        // A put beyond the 4 MiB limit evicts the least recently used tags.
        bitmapCache.put(tag, bytes)
        return bitmap
    }

    private fun drawIcon(context: Context, @DrawableRes iconRes: Int, @ColorInt tint: Int?): Bitmap {
        val density = context.resources.displayMetrics.density
        // mutate keeps the tint from reaching other users of this drawable's shared state.
        val drawable = ContextCompat.getDrawable(context, iconRes)?.mutate()
        // When the drawable is missing or has no intrinsic size, the size falls back to 32 dp; a
        // missing drawable leaves the bitmap transparent.
        val width = drawable?.intrinsicWidth?.takeIf { it > 0 } ?: (32 * density).toInt()
        val height = drawable?.intrinsicHeight?.takeIf { it > 0 } ?: (32 * density).toInt()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        if (drawable != null) {
            // SRC_ATOP replaces the colour only where the drawable is opaque, so its shape and
            // transparency stay as they were.
            if (tint != null) drawable.colorFilter = PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_ATOP)
            drawable.setBounds(0, 0, width, height)
            drawable.draw(Canvas(bitmap))
        }
        return bitmap
    }

    private fun textPaint(context: Context, @ColorInt color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        // scaledDensity makes the 12 sp text follow the user's font-size setting.
        textSize = 12 * context.resources.displayMetrics.scaledDensity
        typeface = Typeface.DEFAULT_BOLD
        // With CENTER alignment, the x given to drawText is the text's centre, not its left edge.
        textAlign = Paint.Align.CENTER
    }

    private fun drawLabel(context: Context, text: String, @ColorInt background: Int, @ColorInt textColor: Int): Bitmap {
        val density = context.resources.displayMetrics.density
        val paint = textPaint(context, textColor)
        val padding = 6 * density
        // The width is the text plus 6 dp on each side. The height is the text height plus 6 dp in
        // total.
        val width = (paint.measureText(text) + 2 * padding).toInt().coerceAtLeast(1)
        val height = (paint.descent() - paint.ascent() + padding).toInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val box = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = background }
        // A corner radius of half the height gives the label rounded pill ends.
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), height / 2f, height / 2f, box)
        // The baseline is centred the same way as in createMarkerBitmap.
        canvas.drawText(text, width / 2f, height / 2f - (paint.descent() + paint.ascent()) / 2f, paint)
        return bitmap
    }
}
