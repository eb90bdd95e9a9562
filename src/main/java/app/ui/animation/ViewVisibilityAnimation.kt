@file:JvmName("ViewVisibilityAnimation")

package app.ui.animation

import android.view.View
import androidx.dynamicanimation.animation.SpringAnimation

/** The receiver form of [animateVisibilityChange] (view, visible, anchor). */
fun View.animateVisibilityChange(visible: Boolean, animationAnchor: SpringDirection): SpringAnimation? =
    animateVisibilityChange(this, visible, animationAnchor)

/** [startSpring] with the signal view's collapse animator as its update callback. */
fun startSpring(onEnd: (() -> Unit)?, onUpdate: app.ui.views.SignalAnimator): SpringAnimation =
    startSpring(onEnd) { value -> onUpdate.invoke(value) }
