/*
 * The test records, on each composition of the themed content, the palette object it reads
 * together with that palette's red at that moment, then compares the latest record before and
 * after the dark flow turns true.
 */
package theme3

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rge.tech.usuarios.R
import theme2.FmxColors
import java.time.Duration

/**
 * The theme follows its dark-mode flow: an emission of true swaps the day resources for the night
 * ones, and the screens keep reading the same palette object, whose groups are replaced in place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultThemeTest {
    @Test
    fun darkFlowSwitchesThePaletteInPlace() {
        val dark = MutableStateFlow(false)
        val seen = mutableListOf<Pair<FmxColors, Color>>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalActivity provides null) {
                DefaultTheme(dark) {
                    // The red is copied into the pair as it is now, since dayPalette is later
                    // changed in place and would no longer show the day colour.
                    seen += FMXTheme.colors to FMXTheme.colors.confirmation.fmx_red
                }
            }
        }
        // Lets the main looper run its pending work, so the content has composed and seen is not
        // empty when last() reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val (dayPalette, dayRed) = seen.last()
        assertEquals(Color(ContextCompat.getColor(activity, R.color.fmx_red)), dayRed)

        dark.value = true
        // The same idle lets the theme collect the new value and recompose.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val (nightPalette, nightRed) = seen.last()
        assertEquals(Color(ContextCompat.getColor(activity, R.color.fmx_red_night)), nightRed)
        assertSame(dayPalette, nightPalette)
    }
}
