/*
 * Bundles three lambdas that each need a captured object, target, plus one argument. Kind 0 passes
 * a Transition and a disposable-effect scope on, kind 1 keeps an odometer's row of digit views in
 * step with its text, and any other kind reports a don't-show-again switch to a listener. The
 * odometer branch relies on a stored previous length, so it must see every text change in order
 * for its cells to match.
 */
package androidx.compose.animation.core

import android.widget.RelativeLayout
import androidx.compose.runtime.DisposableEffectScope
import androidx.core.content.ContextCompat
import app.config2.ReportCache
import exit.ExitAction
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import nl.talririx.views.OdometerEditText
import app.core.coroutines.ViewUtils
import app.core.coroutines.dpToPixels

/**
 * The type target needs depends on kind, so building an instance with a mismatched target only
 * fails when invoke casts it.
 */
class TargetedDispatcher(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> f(target as Transition<*>, arg as DisposableEffectScope)
            1 -> {
                val editText = target as OdometerEditText
                val text = arg as String
                val digitContainer = editText.digitContainer
                val maxLength = OdometerEditText.DEFAULT_VALUE
                val numberList = editText.value
                // The cursor shows only while fewer than 7 characters are entered and hides once
                // the text reaches 7.
                ViewUtils.setVisible(editText.cursor, text.length < 7, false)
                // numberList holds the text length from the previous call; comparing with it shows
                // whether a character was added or removed.
                val amountOfDigits = numberList.value
                // A null stored length skips the diff, so no cell is added or removed on that
                // call, though the new length is still stored below.
                amountOfDigits?.let {
                    if (text.length > it) {
                        // The new cell shows the last typed character in 32 sp bold, centred
                        // (gravity 17 is Gravity.CENTER), with separate day and night colours and
                        // backgrounds.
                        val tv = NightmodeTextView(editText.getContext(), null)
                        tv.text = text.last().toString()
                        tv.textSize = 32f
                        tv.gravity = 17
                        tv.setTypeface(tv.getTypeface(), android.graphics.Typeface.BOLD)
                        tv.setDayTextColor(rge.tech.usuarios.R.color.primaryColorTint)
                        tv.setNightTextColor(rge.tech.usuarios.R.color.nightmodeBlack)
                        tv.dayBackground = ContextCompat.getDrawable(tv.getContext(), rge.tech.usuarios.R.drawable.bg_odometer_number_day)
                        tv.applyTheme(ReportCache.current)
                        tv.nightBackground = ContextCompat.getDrawable(tv.getContext(), rge.tech.usuarios.R.drawable.bg_odometer_number_night)
                        tv.applyTheme(ReportCache.current)
                        // Each cell is 40 by 60 dp with 2 dp on each side, converted to pixels for
                        // the layout params.
                        val params = RelativeLayout.LayoutParams(dpToPixels(40), dpToPixels(60))
                        params.marginStart = dpToPixels(2)
                        params.marginEnd = dpToPixels(2)
                        tv.layoutParams = params
                        digitContainer.addView(tv)
                    } else if (text.length < it) {
                        // A shorter text drops the last cell, one per call, matching how cells are
                        // appended at the end.
                        digitContainer.removeViewAt(digitContainer.getChildCount() - 1)
                    }
                }
                // Stored after the diff so the next call compares against it; going from 3 to 4
                // characters adds one cell and then stores 4.
                numberList.value = text.length
                Unit
            }
            else -> {
                // Any kind other than 0 and 1 treats target as a callback and passes it the switch
                // state wrapped in a DontShowAgainAction.
                val listener = target as (Any?) -> Any?
                val checked = arg as Boolean
                listener.invoke(ExitAction.DontShowAgainAction(checked))
                Unit
            }
        }
}
