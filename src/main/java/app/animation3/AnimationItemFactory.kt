/*
 * Builds five confetti configurations spaced across the top edge, each using one color and either
 * a given drawable or plain squares and circles. Each pass of the loop turns its index into a
 * horizontal fraction, picks the shapes, sets a continuous emission rate from the reduce-motion
 * flag and wraps it all in a NationalDay.
 */
package app.animation3

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig as TimedSample
import nl.dionsegijn.konfetti.core.models.Size as ActivateDeviceDirections
import nl.dionsegijn.konfetti.core.models.Shape as Shape2
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.Rotation as JitterSpec
import app.nationaldays.NationalDay
import nl.dionsegijn.konfetti.core.Position as SizeSpec
import java.util.concurrent.TimeUnit

object AnimationItemFactory {

    fun createAnimationItems(context: Context, colorRes: Int, shapeRes: Int?, reduceMotionEnabled: Boolean): ArrayList<NationalDay> {
        // The drawable and the color are resolved once and shared by all five items. If shapeRes
        // is null, or the drawable can't be loaded, the shapes fall back to squares and circles.
        val drawable: Drawable? = shapeRes?.let {
            ContextCompat.getDrawable(context, it)
        }
        val backgroundColor = ContextCompat.getColor(context, colorRes)

        val arrayList = arrayListOf<NationalDay>()
        val count = 100
        val step = 25

        // i takes the values 0, 25, 50, 75 and 100. So progression is 0.0, 0.25, 0.5, 0.75 and
        // 1.0, which gives five emitters from the left edge to the right.
        for (i in 0..count step step) {
            val progression = i / count.toDouble()
            val shapes = if (drawable != null) {
                listOf(
                    Shape2.DrawableShape(drawable, tint = true),
                )
            } else {
                listOf(
                    Shape2.Square,
                    Shape2.Circle,
                )
            }

            val levels: Int = if (reduceMotionEnabled) 5 else 10

            // With reduce motion the rate per emitter is 1/5 = 0.2 particles per ms, and otherwise
            // 1/10 = 0.1. The one-day emitting time, 86,400,000 ms, keeps emission running.
            val weight = 1f / levels
            val levelDelays = TimedSample(Emitter(1L, TimeUnit.DAYS))
            levelDelays.emittingTime = TimeUnit.MILLISECONDS.convert(1L, TimeUnit.DAYS)
            levelDelays.amountPerMs = weight

            arrayList.add(
                NationalDay(
                    angle = 90,
                    spread = 180,
                    speed = 8.0f,
                    maxSpeed = 0.0f,
                    damping = 0.9f,
                    size = if (reduceMotionEnabled) {
                        // Reduce motion uses a single size of 24 in place of the three presets.
                        listOf(ActivateDeviceDirections(24, 6f, 0f))
                    } else {
                        listOf(
                            ActivateDeviceDirections.SMALL,
                            ActivateDeviceDirections.MEDIUM,
                            ActivateDeviceDirections.LARGE,
                        )
                    },
                    colors = listOf(backgroundColor),
                    shapes = shapes,
                    timeToLive = 600L,
                    fadeOutEnabled = true,
                    position = SizeSpec.Relative(progression, 0.0),
                    delay = 0,
                    rotation = JitterSpec(enabled = false),
                    emitter = levelDelays,
                ),
            )
        }

        return arrayList
    }
}
