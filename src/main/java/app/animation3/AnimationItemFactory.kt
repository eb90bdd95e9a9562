package app.animation3

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.jitter.TimedSample
import app.shape.ActivateDeviceDirections
import app.shape.Shape2
import image.DrawableImage
import particles.JitterSpec
import particles.NationalDay
import particles.SizeSpec
import java.util.concurrent.TimeUnit

object AnimationItemFactory {

    /**
     * Builds five items whose fill-screen targets grow from 0.0 to 1.0. A null shapeRes means no
     * drawable is loaded, and the fallback shapes are used instead.
     */
    fun createAnimationItems(context: Context, colorRes: Int, shapeRes: Int?, reduceMotionEnabled: Boolean): ArrayList<NationalDay> {
        val drawable: Drawable? = shapeRes?.let {
            ContextCompat.getDrawable(context, it)
        }
        val backgroundColor = ContextCompat.getColor(context, colorRes)

        val arrayList = arrayListOf<NationalDay>()
        val count = 100
        val step = 25

        // The range includes both ends, so i is 0, 25, 50, 75 and 100.
        for (i in 0..count step step) {
            // i / 100.0 gives 0.0, 0.25, 0.5, 0.75 and 1.0.
            val progression = i / count.toDouble()
            val shapes = if (drawable != null) {
                listOf(
                    Shape2.DrawableShape(DrawableImage(drawable, drawable.intrinsicWidth, drawable.intrinsicHeight), smoothEdges = true, smoothSize = true),
                )
            } else {
                listOf(
                    Shape2.FullShape,
                    Shape2.NoneShape,
                )
            }

            // With reduced motion there are half as many levels: 5 instead of 10.
            val levels: Int = if (reduceMotionEnabled) 5 else 10

            // The weights of all levels add up to 1: 0.2 with 5 levels, 0.1 with 10.
            val weight = 1f / levels
            val levelDelays = TimedSample()
            // One day in milliseconds is 86,400,000.
            levelDelays.durationMillis = TimeUnit.MILLISECONDS.convert(1L, TimeUnit.DAYS)
            levelDelays.weight = weight

            arrayList.add(
                NationalDay(
                    edgeCount = 90,
                    radius = 180,
                    perimeterVariation = 8.0f,
                    perimeterOffset = 0.0f,
                    startMomentum = 0.9f,
                    boosters = if (reduceMotionEnabled) {
                        listOf(ActivateDeviceDirections(rotation = 0f, 24, levels = 6))
                    } else {
                        listOf(
                            ActivateDeviceDirections.SMALL,
                            ActivateDeviceDirections.MEDIUM,
                            ActivateDeviceDirections.LARGE,
                        )
                    },
                    colors = listOf(backgroundColor),
                    rotationCompensations = shapes,
                    inflationStimulus = 600L,
                    bounces = true,
                    fillScreenFactorTarget = SizeSpec.RelativeSize(progression, 0.0),
                    startDelay = 0,
                    animationDelay = JitterSpec(0),
                    levelDelays = levelDelays,
                ),
            )
        }

        return arrayList
    }
}
