/*
 * Inflates the single traffic light layout into this frame and builds its view binding by hand,
 * looking up the progress indicator and the traffic light image by ID. Other code reaches both
 * children through the public binding. When the view leaves the window, any animation callbacks on
 * an animated vector image are cleared.
 */
package nl.talririx.fmcore.feature.trafficlight.view

import android.content.Context
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings

import com.google.android.material.progressindicator.CircularProgressIndicator

import databinding.ViewSingleTrafficLightBinding

import rge.tech.usuarios.R

class SingleTrafficLightView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val binding: ViewSingleTrafficLightBinding

    private val callback = object : Animatable2.AnimationCallback() {
        override fun onAnimationStart(drawable: Drawable?) {
            super.onAnimationStart(drawable)
        }

        override fun onAnimationEnd(drawable: Drawable?) {
            super.onAnimationEnd(drawable)
        }
    }

    init {
        // Inflating with attachToRoot false returns the layout's own root, which addView then
        // adds; the cast to RelativeLayout below relies on that root type.
        val view = LayoutInflater.from(context).inflate(R.layout.view_single_traffic_light, this, false)
        addView(view)

        // A missing child stops construction at once with the resource name of the absent ID, so
        // the binding never holds a null view.
        val progressIndicator = ViewBindings.findChildViewById<CircularProgressIndicator>(view, R.id.progressBar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.progressBar)
            )
        val progressIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.trafficLightImage)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.trafficLightImage)
            )

        binding = ViewSingleTrafficLightBinding(view as RelativeLayout, progressIndicator, progressIcon)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (isAttachedToWindow) {
            with(binding) {
                progressIndicator.alpha = 1F
            }
        }

        // Only an AnimatedVectorDrawable holds callbacks to clear; any other drawable, or none, is
        // left as it is.
        with(binding) {
            with(progressIcon) {
                val image = drawable
                if (image is AnimatedVectorDrawable) {
                    image.clearAnimationCallbacks()
                }
            }
        }
    }
}
