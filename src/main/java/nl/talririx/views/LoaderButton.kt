/*
 * Wraps a styled Button and a centred indeterminate ProgressBar in one RelativeLayout, so the
 * label can be swapped for a spinner while work runs. The init block reads the styleable
 * attributes, builds the button in the chosen style and stacks the spinner over it. setLoading
 * shows or hides the spinner, blanks or restores the label from buttonText and blocks clicks. The
 * buttonText setter only pushes text to the button while not loading, so a label changed mid-load
 * shows once setLoading(false) runs. Listeners and clicks on the layout go to the inner button.
 */
package nl.talririx.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.ViewCompat
import rge.tech.usuarios.R
import app.di2.StyleableIds

@StabilityInferred(parameters = 0)
class LoaderButton(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
  val button: Button

  val progressBar: ProgressBar

  var buttonText: String? = ""
    set(value) {
      field = value
      // The init block sets the text before the button exists; the button then takes it there.
      val target: Button? = button
      if (!loading) target?.text = value
    }

  private var loading = false

  init {
    // Indices 0 to 3 follow the order of StyleableIds.LoaderButton, and the array is recycled in
    // the finally block even if a read throws.
    val typedArray: TypedArray = context.theme.obtainStyledAttributes(attrs, StyleableIds.LoaderButton, 0, 0);
    try {
      buttonText = typedArray.getString(0)
      // 0 and any value outside 1 to 5 fall to the positive style; for example 3 selects the
      // negative inverse style.
      val styleType: Int = typedArray.getInt(2, 0)
      // The default of -1 marks a missing attribute, and the check below then keeps the style's
      // own text size.
      val textSize: Int = typedArray.getDimensionPixelSize(1, -1)
      val plainFont: Boolean = typedArray.getBoolean(3, true)
      val style = when (styleType) {
        1 -> R.style.Widget_Default_Button_Negative
        2 -> R.style.Widget_Default_Button_Positive_Inverse
        3 -> R.style.Widget_Default_Button_Negative_Inverse
        4 -> R.style.Widget_Default_Button_Verify_Positive
        5 -> R.style.Widget_Default_Button_Verify_Negative
        else -> R.style.Widget_Default_Button_Positive
      }
      button = Button(ContextThemeWrapper(context, style), null, style)
      if (textSize > 0) {
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
      }
      // Remove the button's elevation
      ViewCompat.setElevation(button, 0f)
      addView(button, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

      // 30dp in pixels gives the square size of the spinner; at 2 px per dp this is 60 px.
      val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0f, resources.displayMetrics).toInt()
      val layoutParams = LayoutParams(margin, margin)
      layoutParams.addRule(CENTER_IN_PARENT, TRUE)

      progressBar = ProgressBar(context)
      progressBar.isIndeterminate = true
      progressBar.indeterminateDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
      // loading is still false here, so the spinner always starts hidden.
      progressBar.visibility = if (loading) View.VISIBLE else View.GONE

      // Ensure progress bar floats above button
      ViewCompat.setElevation(progressBar, 8.0f)
      addView(progressBar, layoutParams)

      if (!TextUtils.isEmpty(buttonText)) {
        button.text = buttonText
      }

      // Support both normal and medium fonts
      if (!plainFont) {
        val newType = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        button.typeface = newType
      }
    } finally {
      typedArray.recycle()
    }
  }

  fun setLoading(isLoading: Boolean) {
    loading = isLoading
    progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    // An empty label while loading leaves only the spinner visible; buttonText is kept, so the
    // label comes back unchanged.
    button.text = if (isLoading) "" else buttonText
    button.isClickable = !isLoading
  }

  override fun performClick(): Boolean {
    button.performClick()
    return super.performClick()
  }

  /**
   * The listener goes only to the inner button, because it fills the layout and receives the
   * touches.
   */
  override fun setOnClickListener(l: OnClickListener?) {
    button.setOnClickListener(l)
  }
}
