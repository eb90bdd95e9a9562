/*
 * Shows a toolbar whose title is drawn by its own centered, single-line TextView instead of the
 * base Toolbar's title, and which can host one trailing ImageView. Both children are created on
 * first request, cached in private fields and added to the toolbar once. The constructor requests
 * the title view, so it exists before any title is set. Both setTitle overloads and
 * setTitleTextColor write into that view.
 */
package nl.talririx.views

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import app.core.coroutines.dpToPixels
import rge.tech.usuarios.R

open class CenteredToolbar : Toolbar {
    var iconColor: Int = Color.WHITE

    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs) {

        getTitleView()

        setPadding(0, 0, dpToPixels(8), 0)
    }

    /**
     * Resolves the string and routes it through the CharSequence overload, so both paths end in
     * the centered title view.
     */
    final override fun setTitle(@StringRes resId: Int) {
        title = resources.getString(resId)
    }

    final override fun setTitle(title: CharSequence) {
        getTitleView()?.text = title
    }

    /**
     * The JvmName renames keep the generated accessors of this property from clashing with the
     * getIconView function below on the JVM.
     */
    @get:JvmName("getCachedIconView")
    @set:JvmName("setCachedIconView")
    protected var iconView: ImageView? = null
    /**
     * Returns the cached icon, or creates it end-aligned and adds it. iconColor is read only at
     * creation, and white means no tint filter is applied.
     */
    fun getIconView() =
        iconView ?: ImageView(context).apply {
            val iconColor = iconColor
            if (iconColor != Color.WHITE) {
                setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP)
            }
            val params = Toolbar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.END
            layoutParams = params

            iconView = this
            addView(this)
        }

    /** The trailing icon if one was set (getIconView creates it), else null. */
    fun getImageView(): ImageView? = iconView

    private var titleView: TextView? = null
    fun getTitleView() =
        titleView ?: TextView(context).apply {
            // Apply default
            setSingleLine()
            setEllipsize(TextUtils.TruncateAt.END)

            gravity = Gravity.CENTER
            setTextAppearance(R.style.Toolbar_TitleText)

            val params = Toolbar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            params.gravity = Gravity.CENTER
            layoutParams = params

            setTextColor(context.getColor(R.color.nightmodeWhite))

            titleView = this
            addView(this)
        }

    /**
     * Applies the color to the base Toolbar and to the centered view, because titles set through
     * setTitle appear only in the centered view.
     */
    final override fun setTitleTextColor(color: Int) {
        super.setTitleTextColor(color)

        getTitleView()?.setTextColor(color)
    }
}
