package nl.talririx.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.RoundedButtonBinding
import app.di2.StyleableIds
import app.core.coroutines.dpToPx

/**
 * Button view with a text and rounded corners.
 */
@StabilityInferred(parameters = 0)
class RoundedButtonView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

  init {
    val borderRadius = 12.dpToPx()

    // Passing this view as parent attaches the bound views to it.
    val binding = RoundedButtonBinding.inflate(LayoutInflater.from(context), this)

    // Obtain styled attributes.
    val attributes = context.theme.obtainStyledAttributes(attrs, StyleableIds.RoundedButtonView, 0, 0)

    try {
      // Indices: 0 background color, 1 radius, 2 text, 3 text color. Missing text becomes an empty
      // string.
      val text = attributes.getString(2).orEmpty()
      // These hold resolved color values; text and background both default to black.
      val textColorId = attributes.getColor(3, Color.BLACK)
      val bgColorId = attributes.getColor(0, Color.BLACK)
      val borderRadius = attributes.getDimension(1, 12.dpToPx())
      // The visible fill comes from the text view's background, clipped by the rounded view.
      setBackgroundColor(Color.TRANSPARENT) // Make the view's own background transparent.
      // Assign values to the bound view elements.
      binding.textView.apply{
        this.text = text
        setTextColor(textColorId)
        setBackgroundColor(bgColorId)
      }
      // Set the border radius on the bound rounded view.
      binding.roundedView.apply {
        // All four corners get the same radius, 12 dp unless set.
        bottomRightRadius = borderRadius
        topRightRadius = borderRadius
        topLeftRadius = borderRadius
        bottomLeftRadius = borderRadius
      }.invalidate()
    } finally {
      attributes.recycle()
    }
    invalidate() // Signal this view to invalidate so the background is set correctly.
  }
}
