/*
 * Paints its text with a two-color horizontal linear gradient read from XML. On attach, it
 * subscribes to the night-mode bus so ShaderToggle can switch the shader, and the subscription is
 * added to the inherited disposables.
 */
package nl.talririx.fmcore.views.text

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import nl.talririx.fmcore.models.eventbuses.NightmodeBus
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import app.ui.text.ShaderToggle
import app.resources.StyleableAttrs

open class GradientTextView(context: Context, attrs: AttributeSet?) : NightmodeTextView(context, attrs) {

    //STATICS
    companion object {
        private const val DEFAULT_STYLE = 0
    }

    //PRIVATE
    private var gradient: LinearGradient? = null

    /** The text's gradient, which the night-mode toggle (ShaderToggle) puts back in day mode. */
    val shader: Shader? get() = gradient

    //OVERRIDE
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val disposable = NightmodeBus.getBusNightmodeActive().subscribe(ShaderToggle(this))
        disposables.add(disposable)
    }

    //INIT
    init {
        // Without attrs no gradient is built and shader stays null.
        if(attrs != null) {
            context.theme.obtainStyledAttributes(attrs, StyleableAttrs.GradientTextView, DEFAULT_STYLE, 0).let {
                val leftColor = it.getColor(2, currentTextColor)
                // The plain text color is the gradient's start color as well.
                setTextColor(leftColor)

                // Get 2 colors for the linear Gradient
                val gradientColors = intArrayOf(it.getColor(2, currentTextColor),
                                                it.getColor(0, currentTextColor))

                // Setup the linear gradient position
                val gradientPositions = floatArrayOf(0f, it.getFloat(1, 0.8f))

                // The gradient spans the text width measured at construction, with textSize as its
                // height; with CLAMP and positions [0, 0.8], a 200 px wide text reaches the second
                // color at 160 px and keeps it past that point.
                gradient = LinearGradient(0F, 0F, paint.measureText(text.toString()),
                                          textSize, gradientColors, gradientPositions, Shader.TileMode.CLAMP)

                paint.shader = gradient
                it.recycle()
            }
        }
    }
}
