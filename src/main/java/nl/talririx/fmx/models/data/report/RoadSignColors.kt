package nl.talririx.fmx.models.data.report

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.graphics.Color
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * The colours of a road-number sign: its background, its text and its border, and the road type
 * whose icon is drawn with it.
 */
@Parcelize
@TypeParceler<Color, ColorParceler>
data class RoadSignColors(
    val roadTypeForIcon: Int = 0,
    val backgroundColor: Color = Color.White,
    val textColor: Color = Color.Black,
    val borderColor: Color = Color.Transparent,
) : Parcelable {
    /** A sign with [textColor] on [backgroundColor]. */
    constructor(textColor: Color, backgroundColor: Color) : this(0, backgroundColor, textColor, Color.Transparent)

    /** A sign with [textColor] on [backgroundColor] inside a [borderColor] edge. */
    constructor(textColor: Color, backgroundColor: Color, borderColor: Color) :
        this(0, backgroundColor, textColor, borderColor)

    /** Only the background set; text and border keep their defaults. */
    constructor(backgroundColorLong: Color) : this(backgroundColor = backgroundColorLong)

    val background: Color get() = backgroundColor
    val signColor: Color get() = backgroundColor
    val text: Color get() = textColor
    val foregroundColor: Color get() = textColor
    val border: Color get() = borderColor
}

object ColorParceler : Parceler<Color> {
    override fun create(parcel: Parcel): Color = Color(parcel.readLong().toULong())

    override fun Color.write(parcel: Parcel, flags: Int) {
        parcel.writeLong(value.toLong())
    }
}
