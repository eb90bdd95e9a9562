/*
 * Pairs a day and a night color resource ID and resolves either one against a Context, as a color
 * state list or a single packed color int.
 */
package nl.talririx.fmcore.data.model

import android.content.Context

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

data class NightmodeColor(val dayColor: Int, val nightColor: Int) {
    fun dayColorStateList(context: Context) = ContextCompat.getColorStateList(context, dayColor)
    fun nightColorStateList(context: Context) = ContextCompat.getColorStateList(context, nightColor)

    /**
     * The two resolved getters go through ContextCompat, so they apply the Context's current theme
     * and configuration.
     */
    @ColorInt fun resolvedDayColor(context: Context) = ContextCompat.getColor(context, dayColor)
    @ColorInt fun resolvedNightColor(context: Context) = ContextCompat.getColor(context, nightColor)
}
