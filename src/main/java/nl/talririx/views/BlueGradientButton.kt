/*
 * Builds a MaterialCardView button around an inflated inner card that holds a title, an icon, a
 * progress bar and side views, all clipped to rounded corners. The init block builds CardBinding
 * from the required children. It then reads styleable attributes for text, compact mode, icon,
 * text size and corner radius, applying each only when it differs from the current value. The
 * compact setter switches title, progress, badge and divider between two size sets. dispatchDraw
 * clips every child to cornerRadius over the inner card's size on each draw.
 */
package nl.talririx.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.di2.StyleableIds
import com.google.android.material.card.MaterialCardView
import app.databinding.CardBinding
import extensions.dp
import extensions.setLayoutListener
import extensions.setProgressSize
import extensions.sp
import rge.tech.usuarios.R
import app.flow.contracts.BlueGradientButtonLayoutListener

class BlueGradientButton(context: Context, attrs: AttributeSet) : MaterialCardView(context, attrs) {

  val binding: CardBinding

  /**
   * Setting the same value does nothing. A change swaps the whole size set: true gives a 16sp
   * title with 1dp bottom padding, a 25dp progress bar and 12dp badge and divider widths, while
   * false gives 24sp, 2dp, 40dp and 24dp.
   */
  var compact = false
    set(value) {
      if (field != value) {
        field = value
        val textSize = if (value) 16.sp else 24.sp
        val topPadding = if (value) 1 else 2
        binding.title.run {
          setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
          // setPadding takes left, top, right, bottom, so this value becomes bottom padding.
          setPadding(0, 0, 0, topPadding.dp)
        }
        val progressSize = (if (value) 25 else 40).dp
        binding.progress.setProgressSize(progressSize, progressSize)
        binding.badge.layoutParams =
            binding.badge.layoutParams.apply {
              width = if (value) 12.dp else 24.dp
            }
        binding.divider.layoutParams =
            binding.divider.layoutParams.apply {
              width = if (value) 12.dp else 24.dp
            }
      }
    }
  var text = ""
    private set

  var iconResId = -1
    private set
  private var textSize = 24.sp
  private var cornerRadius = 0f

  init {
    val view =
        LayoutInflater.from(getContext()).inflate(R.layout.view_blue_gradient_button, this, false)
    addView(view)
    val card = view as MaterialCardView
    // This lookup only checks presence: a missing contentContainer fails construction, but the
    // view is not passed to CardBinding.
    ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.contentContainer)
        ?: throw NullPointerException(
            "Missing required view with ID: " +
                view.resources.getResourceName(R.id.contentContainer))
    val endView =
        ViewBindings.findChildViewById<View>(view, R.id.endView)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.endView))
    val iconView =
        ViewBindings.findChildViewById<ImageView>(view, R.id.iconView)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.iconView))
    val left =
        ViewBindings.findChildViewById<View>(view, R.id.left)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.left))
    val loader =
        ViewBindings.findChildViewById<ProgressBar>(view, R.id.loader)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.loader))
    val right =
        ViewBindings.findChildViewById<View>(view, R.id.right)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.right))
    val startView =
        ViewBindings.findChildViewById<View>(view, R.id.startView)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.startView))
    val textView =
        ViewBindings.findChildViewById<TextView>(view, R.id.textView)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.textView))
    binding = CardBinding(card, card, endView, iconView, left, loader, right, startView, textView)
    context.theme
        .obtainStyledAttributes(attrs, StyleableIds.attrs, 0, 0)
        .apply {
          try {
            // Index 3 is the text. An absent attribute gives an empty string, which equals the
            // initial text, so the title keeps the layout's own text.
            val text = getString(3) ?: ""
            if (this@BlueGradientButton.text != text) {
              this@BlueGradientButton.text = text
              binding.title.text = text
            }
            // This goes through the compact setter. Because the field starts false, the setter
            // acts only when the attribute is true.
            compact = getBoolean(2, false)
            // -1 means no icon. An absent attribute equals the initial -1 and skips the block, so
            // the icon keeps its visibility from the layout, while a real resource id shows it.
            val iconResId = getResourceId(1, -1)
            if (this@BlueGradientButton.iconResId != iconResId) {
              this@BlueGradientButton.iconResId = iconResId
              if (iconResId != -1) {
                binding.icon.run {
                  visibility = VISIBLE
                  setImageResource(iconResId)
                }
              } else {
                binding.icon.visibility = GONE
              }
            }
            // If the resolved size equals the initial 24sp, setTextSize is skipped and the title
            // keeps its size from the layout.
            val textSize = getDimension(4, 24.sp)
            if (this@BlueGradientButton.textSize != textSize) {
              binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
              this@BlueGradientButton.textSize = textSize
            }
            // The 999sp default is far larger than the button, so without the attribute the
            // corners are rounded as far as the bounds allow.
            this@BlueGradientButton.cornerRadius =
                getDimension(0, 999.sp)
          } finally {
            recycle()
          }
        }

    setLayoutListener(BlueGradientButtonLayoutListener(this))
    setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.transparent))
  }

  // Clips the children to the rounded corners of the inner card.
  override fun dispatchDraw(canvas: Canvas) {
    // Restoring to this count afterwards limits the clip to the children, so it does not affect
    // anything drawn later on the canvas.
    val count = canvas.save()

    val path = Path()
    val radius = cornerRadius
    // The eight values are an x and a y radius for each of the four corners.
    val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)

    // The rectangle starts at 0,0 with the inner card's size, so the clip matches the inner card
    // only where that card sits at this view's origin.
    val temp =
        RectF(0f, 0f, binding.innerCard.width.toFloat(), binding.innerCard.height.toFloat())
    path.addRoundRect(temp, radii, Path.Direction.CW)

    canvas.clipPath(path)
    super.dispatchDraw(canvas)
    canvas.restoreToCount(count)
  }
}
