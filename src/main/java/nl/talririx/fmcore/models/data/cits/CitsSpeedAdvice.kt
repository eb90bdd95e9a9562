/*
 * Turns a SpeedAdvice response into a parcelable report that carries an advised speed and whether
 * the advice comes from a traffic sign, a traffic light or neither. The constructor that takes the
 * response and the private Parcel constructor fill the same three fields. The Parcel constructor
 * reads them after the superclass data, in the order writeToParcel writes them.
 * getLargeIconDrawable renders the speed into an off-screen SpeedAdviceSign view and returns it as
 * a bitmap, while the text methods return fixed string resources.
 */
package nl.talririx.fmcore.models.data.cits

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import app.progress.ParcelUtils
import landeto.cits.sdk.core.model.response.SpeedAdvice
import nl.talririx.fmcore.data.model.reports.BaseReportType
import nl.talririx.fmcore.views.SpeedAdviceSign
import rge.tech.usuarios.R

open class CitsSpeedAdvice : CitsBaseReport {
    var adviceKph : Int
    val isTrafficSign : Boolean
    val isTrafficLight : Boolean
    /**
     * True only when neither flag is set, so the three categories do not overlap unless a subclass
     * overrides this getter.
     */
    open val isOther : Boolean
        get() = !isTrafficSign && !isTrafficLight

    constructor(report : SpeedAdvice) : super(report) {
        adviceKph = report.adviceKph
        isTrafficSign = report.isTrafficSign
        isTrafficLight = report.isTrafficLight
    }

    /**
     * Restores the fields in the same order that writeToParcel emits them; reordering either side
     * shifts every later value read from the parcel.
     */
    private constructor(`in`: Parcel) : super(`in`) {
        adviceKph = ParcelUtils.readInteger(`in`)
        isTrafficSign = ParcelUtils.readBoolean(`in`)
        isTrafficLight = ParcelUtils.readBoolean(`in`)
    }

    override val icon: Int get() = -1

    override fun getLargeIconDrawable(context: Context): Drawable {
        val signView =
            SpeedAdviceSign(context)
        signView.compact = false
        signView.initViews()
        signView.setLayoutParams(LinearLayout.LayoutParams(50, 50))
        signView.kmuLabel.setText("" + adviceKph)
        // The first pass measures with UNSPECIFIED specs so the sign reports its natural size,
        // which the following layout call then applies.
        signView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        signView.layout(0, 0, signView.measuredWidth, signView.measuredHeight)

        // Render the laid out sign into a bitmap
        val width = signView.width
        val height = signView.height
        val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        // The second pass fixes the view to exactly that size before drawing; if the natural width
        // or height is 0, Bitmap.createBitmap below throws IllegalArgumentException.
        signView.measure(widthSpec, heightSpec)
        signView.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        signView.draw(Canvas(bitmap))
        val copy = Bitmap.createBitmap(bitmap)
        return BitmapDrawable(context.resources, copy)
    }

    override val reportType: BaseReportType
        get() = BaseReportType.CITS_SPEED_ADVICE
    /**
     * Delegates to getSubtitle, so a subclass that overrides the subtitle also changes the short
     * description.
     */
    override fun getShortDescription(context: Context): String {
        return getSubtitle(context)
    }

    open fun getSubtitle(context: Context): String {
        return context.getString(R.string.cits_be_careful)
    }

    open fun getTitle(context: Context): String {
        return context.getString(R.string.cits_advice_speed)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        ParcelUtils.writeInteger(out, adviceKph)
        out.writeByte((if (isTrafficSign) 1 else 0).toByte())
        out.writeByte((if (isTrafficLight) 1 else 0).toByte())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CitsSpeedAdvice> = object : Parcelable.Creator<CitsSpeedAdvice> {
            override fun createFromParcel(parcel: Parcel): CitsSpeedAdvice {
                return CitsSpeedAdvice(
                    parcel
                )
            }

            override fun newArray(size: Int): Array<CitsSpeedAdvice?> {
                return arrayOfNulls(size)
            }
        }
    }
}
