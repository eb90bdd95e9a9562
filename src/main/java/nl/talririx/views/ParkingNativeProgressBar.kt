/*
 * Draws a fixed progress-bar shape: a band a third of the view's height, circles at the left,
 * centre and right, and a dot on the left circle. The init block reads three colours, keeping
 * resource colours as defaults, then fills the paints. onDraw works out every position from the
 * canvas size on each pass. With no progress value, the picture depends only on size and colours.
 */
package nl.talririx.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import rge.tech.usuarios.R
import app.di2.StyleableIds
import app.core.coroutines.dpToPixels

/**
 * A custom progress bar drawn as a rounded bar with a dot on its left end.
 */

@StabilityInferred(parameters = 0)
class ParkingNativeProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

  private val barPaint = Paint()
  private val capPaint = Paint()
  private val dotPaint = Paint()

  private var barColor = ContextCompat.getColor(context, R.color.transparent_blue)

  private var capColor = ContextCompat.getColor(context, R.color.nightmodeWhite)

  private var dotColor = ContextCompat.getColor(context, R.color.primaryColor)

  /**
   * Init paints and styleable attributes
   */
  init {
    // Index 0 is the dot colour, 1 the bar colour and 2 the cap colour; each read falls back to
    // the resource colour already in the field.
    val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableIds.ParkingNativeProgressBar,
                                                          0, 0);
    typedArray.apply {
      try {
        dotColor = getColor(0, dotColor)
        barColor = getColor(1, barColor)
        capColor = getColor(2, capColor)
        // The colours must be read before this call, because the paints take the colour values at
        // this point.
        initPaints()
      } finally {
        recycle()
      }
    }
  }

  /**
   * Set paint colors
   */
  private fun initPaints() {
    barPaint.apply {
      color = barColor
      style = Paint.Style.FILL
      isAntiAlias = true
    }

    capPaint.apply {
      color = capColor
      style = Paint.Style.FILL
      isAntiAlias = true
    }

    dotPaint.apply {
      color = dotColor
      style = Paint.Style.FILL
      isAntiAlias = true
    }
  }

  /**
   * Draw the progress bar
   */
  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)


    val barXPos = 0F
    // The band stops 2dp short of the right edge.
    val barWidth = canvas.width.toFloat() - dpToPixels(2)

    // With a height of 60 the band is 20 tall and runs from y 20 to 40, centred at 30.
    val barHeight = canvas.height / 3F
    val barYPos = canvas.height / 2F
    val barLeftPos = barYPos - barHeight / 2f
    val barRightPos = barYPos + barHeight / 2f

    // Bar
    canvas.drawRect(barXPos, barLeftPos, barWidth, barRightPos, barPaint)

    // The left cap's radius is half the height, so the circle touches the top and bottom edges.
    val capXPos = canvas.height / 2F
    val capYPos = canvas.height / 2F
    val capWidth = canvas.height / 2F
    val capHeight = canvas.height / 2F

    // Cap left
    canvas.drawCircle(capXPos, capYPos, capWidth, capPaint)

    val centerXPos = canvas.width / 2F
    val centerYPos = canvas.height / 2F

    // Center
    canvas.drawCircle(centerXPos, centerYPos, capHeight, barPaint)

    // The right circle sits half the height in from the right edge, mirroring the left cap but
    // drawn in the bar colour.
    val rightXPos = canvas.width - capXPos
    val rightYPos = canvas.height / 2F

    // Cap right
    canvas.drawCircle(rightXPos, rightYPos, capWidth, barPaint)

    // With a height of 60 px and 2 px per dp, the dot's radius is 25, leaving a 5 px ring of the
    // cap colour around it.
    val dotSize = canvas.height - dpToPixels(5) // 5dp smaller than the view height
    val dotXPos = canvas.height / 2F
    val dotYPos = canvas.height / 2F
    val dotHeight = dotSize / 2F

    // Dot
    canvas.drawCircle(dotXPos, dotYPos, dotHeight, dotPaint)
  }
}
