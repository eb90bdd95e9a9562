package input

import android.app.Application
import android.text.SpannableString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The decimal settings fields (3 digits, 2 decimals) keep typing that stays within those limits,
 * with '.' or ',' as separator, and drop the keystroke that would exceed them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DecimalInputFilterTest {
    private val filter = DecimalInputFilter(3, 2)

    private fun type(current: String, typed: String): CharSequence? {
        val dest = SpannableString(current)
        return filter.filter(typed, 0, typed.length, dest, dest.length, dest.length)
    }

    @Test
    fun keepsNumbersWithinTheLimits() {
        assertNull(type("12", "3"))
        assertNull(type("123,4", "5"))
        assertNull(type("9.", "9"))
    }

    @Test
    fun dropsTheKeystrokeBeyondTheLimits() {
        assertEquals("", type("123", "4"))
        assertEquals("", type("1.23", "4"))
        assertEquals("", type("1.2", ","))
    }
}
