/*
 * Builds the app's Material 3 typography on one Inter font family, which has nine font files for
 * weights W100 to W900. Most styles take their sizes from AppDimens font sizes. Their line heights
 * are multiples of those sizes: 1.3 for display, headline and title, and 1.5 for body. All these
 * values are read once, when the object is first initialized. The resulting Typography is the
 * default of LocalTypography. Extra styles outside the Material slots are built as Typography
 * extensions, and wrapper functions expose them as plain calls.
 */
package theme3

import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import app.ui.dimens.AppDimens
import rge.tech.usuarios.R

object AppTypography {

    /**
     * Each weight maps to its own font file, so a style asking for FontWeight(700) resolves to
     * inter_bold rather than a synthesized weight. None of the files is declared italic.
     */
    @JvmField val interFontFamily = FontFamily(
        listOf(
            Font(R.font.inter_thin, FontWeight.W100),
            Font(R.font.inter_extralight, FontWeight.W200),
            Font(R.font.inter_light, FontWeight.W300),
            Font(R.font.inter_regular, FontWeight.W400),
            Font(R.font.inter_medium, FontWeight.W500),
            Font(R.font.inter_semibold, FontWeight.W600),
            Font(R.font.inter_bold, FontWeight.W700),
            Font(R.font.inter_extrabold, FontWeight.W800),
            Font(R.font.inter_black, FontWeight.W900),
        )
    )

    /**
     * Material's stock Typography with no overrides; nothing in this object reads it.
     */
    val defaultTypography = Typography()
    /**
     * Carries only the font family, so merging it into another style swaps the family and keeps
     * every other field of that style.
     */
    val baseTextStyle = TextStyle(
        fontFamily = interFontFamily
    )

    /**
     * The size and line-height pairs follow the ratios above; for example, displayMedium's fixed
     * 88.sp times 1.3 gives its 114.4.sp. headlineSmall instead takes titleLargeSize as its line
     * height. labelLarge and labelMedium set no line height, so theirs stays unspecified.
     * letterSpacing, where set, is 2% of the size, or 1% for labelSmall.
     */
    val typography = Typography(
        // Material Display
        displayLarge = TextStyle(
            fontSize = AppDimens.dimens.fontSizes().displayLargeSize.value,
            fontWeight = FontWeight(900),
            fontFamily = interFontFamily,
            lineHeight = AppDimens.dimens.fontSizes().displayLargeSize.value * 1.3
        ),
        displayMedium = TextStyle(
            fontSize = 88.sp,
            fontWeight = FontWeight(800),
            fontFamily = interFontFamily,
            lineHeight = 114.4.sp
        ),
        displaySmall = TextStyle(
            fontSize = AppDimens.dimens.fontSizes().displaySmallSize.value,
            fontWeight = FontWeight(700),
            fontFamily = interFontFamily,
            lineHeight = AppDimens.dimens.fontSizes().displaySmallSize.value * 1.3
        ),

        // Material Headline
        headlineLarge = TextStyle(
            fontSize = AppDimens.dimens.fontSizes().headlineLargeSize.value,
            fontWeight = FontWeight(900),
            fontFamily = interFontFamily,
            lineHeight = AppDimens.dimens.fontSizes().headlineLargeSize.value * 1.3
        ),
        headlineMedium = TextStyle(
            fontSize = AppDimens.dimens.fontSizes().headlineMediumSize(),
            fontWeight = FontWeight(800),
            fontFamily = interFontFamily,
            lineHeight = AppDimens.dimens.fontSizes().headlineMediumSize() * 1.3
        ),
        headlineSmall = TextStyle(
            fontSize = AppDimens.dimens.fontSizes().headlineSmallSize(),
            fontWeight = FontWeight(400),
            fontFamily = interFontFamily,
            lineHeight = AppDimens.dimens.fontSizes().titleLargeSize()
        ),

        // Material Title
        titleLarge = TextStyle(
            fontSize = AppDimens.dimens.fontSizes().titleLargeSize(),
            fontWeight = FontWeight(600),
            fontFamily = interFontFamily,
            lineHeight = AppDimens.dimens.fontSizes().titleLargeSize() * 1.3
        ),
        titleMedium = TextStyle(
            fontSize = AppDimens.dimens.fontSizes().headlineSmallSize(),
            fontWeight = FontWeight(600),
            fontFamily = interFontFamily,
            lineHeight = AppDimens.dimens.fontSizes().headlineSmallSize() * 1.3
        ),
        titleSmall = TextStyle(
            fontSize = AppDimens.dimens.fontSizes().titleSmallSize(),
            fontWeight = FontWeight(700),
            fontFamily = interFontFamily,
            letterSpacing = (AppDimens.dimens.fontSizes().titleSmallSize() * 0.02),
            lineHeight = AppDimens.dimens.fontSizes().titleSmallSize() * 1.5
        ),

        // Material Body
        bodyLarge = TextStyle(
            fontSize = AppDimens.dimens.fontSizes().bodyLargeSize(),
            fontWeight = FontWeight(500),
            fontFamily = interFontFamily,
            lineHeight = AppDimens.dimens.fontSizes().bodyLargeSize() * 1.5
        ),
        bodyMedium = TextStyle(
            fontSize = AppDimens.dimens.fontSizes().bodyMediumSize(),
            fontWeight = FontWeight(500),
            fontFamily = interFontFamily,
            lineHeight = AppDimens.dimens.fontSizes().bodyMediumSize() * 1.5
        ),
        bodySmall = TextStyle(
            fontSize = AppDimens.dimens.fontSizes().titleSmallSize(),
            fontWeight = FontWeight(400),
            fontFamily = interFontFamily,
            letterSpacing = (AppDimens.dimens.fontSizes().titleSmallSize() * 0.02),
            lineHeight = AppDimens.dimens.fontSizes().titleSmallSize() * 1.5
        ),

        // Material Label
        labelLarge = TextStyle(
            fontSize = AppDimens.dimens.fontSizes().headlineSmallSize(),
            fontWeight = FontWeight(700),
            fontFamily = interFontFamily
        ),
        labelMedium = TextStyle(
            fontSize = AppDimens.dimens.fontSizes().bodyLargeSize(),
            fontWeight = FontWeight(500),
            fontFamily = interFontFamily
        ),
        labelSmall = TextStyle(
            fontSize = AppDimens.dimens.fontSizes().bodyMediumSize(),
            fontWeight = FontWeight(500),
            fontFamily = interFontFamily,
            letterSpacing = (AppDimens.dimens.fontSizes().bodyMediumSize() * 0.01),
            lineHeight = AppDimens.dimens.fontSizes().bodyMediumSize() * 1.5
        )
    )

    // CompositionLocal for Typography
    @JvmField val LocalTypography: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf { typography }

    // Extension functions for additional text styles
    fun Typography.headlineMedium(): TextStyle {
       // Uses none of the receiver's fields, so every Typography gives the same style. The line
       // height is a fixed 36.sp whatever titleLargeSize resolves to.
       return TextStyle(
            fontSize = AppDimens.dimens.fontSizes().titleLargeSize(),
            fontWeight = FontWeight.W700,
            lineHeight = 36.sp,
            fontFamily = interFontFamily
        )
    }
    /**
     * Returns a new style each call, sized from bodyLargeSize with no line height. Because it is a
     * function, typography.titleSmall() reaches this style while typography.titleSmall still reads
     * the Material slot.
     */
    @JvmStatic fun Typography.titleSmall(): TextStyle {
        return TextStyle(
            fontSize = AppDimens.dimens.fontSizes().bodyLargeSize(),
            fontWeight = FontWeight.W700,
            fontFamily = interFontFamily
        )
    }

    /**
     * Sized from bodyMediumSize at W600, with a fixed 19.36.sp line height that does not follow
     * the size.
     */
    fun Typography.titleMedium(): TextStyle {
        return TextStyle(
            fontSize = AppDimens.dimens.fontSizes().bodyMediumSize(),
            fontWeight = FontWeight.W600,
            lineHeight = 19.36.sp,
            fontFamily = interFontFamily
        )
    }

    /**
     * The line height here is scaled to 1.3 of headlineSmallSize, so it follows that size. The
     * family declares no italic font files.
     */
    fun Typography.emphasisItalic(): TextStyle {
        return TextStyle(
            fontSize = AppDimens.dimens.fontSizes().headlineSmallSize(),
            fontWeight = FontWeight.W800,
            fontStyle = FontStyle.Italic,
            lineHeight = AppDimens.dimens.fontSizes().headlineSmallSize() * 1.3,
            fontFamily = interFontFamily
        )
    }

    @JvmName("titleSmallOf")
    fun titleSmall(typography: Typography): TextStyle = typography.titleSmall()

    /**
     * Renamed for the same JVM clash as titleSmallOf; it delegates to the extension, not to the
     * Material titleMedium slot.
     */
    @JvmName("titleMediumOf")
    fun titleMedium(typography: Typography): TextStyle = typography.titleMedium()

    /**
     * Delegates to the extension, so the result ignores the given typography's own headlineMedium
     * slot.
     */
    @JvmName("headlineMediumOf")
    fun headlineMedium(typography: Typography): TextStyle = typography.headlineMedium()

    /** The app's font family, as some callers name it. */
    val fontFamily: FontFamily get() = interFontFamily

    /**
     * Starts from bodyMedium and overlays baseTextStyle, so only the font family changes.
     */
    @JvmName("baseTextStyleOf")
    fun baseTextStyle(typography: Typography): TextStyle = typography.bodyMedium.merge(baseTextStyle)

    /**
     * Copies the style with the Inter family and leaves every other field as it was, even when the
     * style already used another family.
     */
    fun withAppFont(style: TextStyle): TextStyle = style.copy(fontFamily = interFontFamily)

    /** A small label, such as the traffic bar's distance labels. */
    @JvmName("labelStyleOf")
    fun labelStyle(typography: Typography): TextStyle = typography.labelSmall.copy(fontFamily = interFontFamily)

    /** The value text at the end of a text item (a profile or settings row). */
    @JvmName("textItemStyleOf")
    fun textItemStyle(typography: Typography): TextStyle = typography.titleMedium()
}
