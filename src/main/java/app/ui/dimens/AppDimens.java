/*
 * Builds the app's single shared Dimensions value once, in the static initializer, from five
 * groups: sizes, spacing, radii, borders and font sizes. Each group is built with a positional
 * constructor, so the order of the arguments decides which slot gets which value.
 */
package app.ui.dimens;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

@StabilityInferred(parameters = 1)
public final class AppDimens {
    /**
     * Assigned once, when the class is first initialized.
     */
    public static final Dimensions dimens;

    static {
        // Dp.constructor_impl turns a plain float into Compose's Dp value, which on the JVM stays
        // a float; in this group the sizes run from largest to smallest.
        final float dp64  = Dp.constructor_impl((float)64);
        final float dp48  = Dp.constructor_impl((float)48);
        final float dp40  = Dp.constructor_impl((float)40);
        final float dp32  = Dp.constructor_impl((float)32);
        final float dp24  = Dp.constructor_impl((float)24);
        final float dp16  = Dp.constructor_impl((float)16);
        final float dp12  = Dp.constructor_impl((float)12);
        final float dp8   = Dp.constructor_impl((float)8);
        final float dp4   = Dp.constructor_impl((float)4);
        final float dp2   = Dp.constructor_impl((float)2);
        final float dp1   = Dp.constructor_impl((float)1);
        final float dp0   = Dp.constructor_impl((float)0);
        final Sizes gap = new Sizes(dp64, dp48, dp40, dp32, dp24, dp16, dp12, dp8, dp4, dp2, dp1, dp0);

        // This group starts with the 26.6 dp value and then runs upward from 0, the reverse of the
        // order used for Sizes.
        final float dp26_6 = Dp.constructor_impl((float)26.6);
        final float gDp0  = Dp.constructor_impl((float)0);
        final float gDp2  = Dp.constructor_impl((float)2);
        final float gDp4  = Dp.constructor_impl((float)4);
        final float gDp8  = Dp.constructor_impl((float)8);
        final float gDp12 = Dp.constructor_impl((float)12);
        final float gDp16 = Dp.constructor_impl((float)16);
        final float gDp24 = Dp.constructor_impl((float)24);
        final float gDp32 = Dp.constructor_impl((float)32);
        final float gDp40 = Dp.constructor_impl((float)40);
        final float gDp48 = Dp.constructor_impl((float)48);
        final float gDp64 = Dp.constructor_impl((float)64);
        final Spacing gaps3 = new Spacing(dp26_6, gDp0, gDp2, gDp4, gDp8, gDp12, gDp16, gDp24, gDp32, gDp40, gDp48, gDp64);
        
        final float hDp8  = Dp.constructor_impl((float)8);
        final float hDp16 = Dp.constructor_impl((float)16);
        final float hDp20 = Dp.constructor_impl((float)20);
        final float hDp24 = Dp.constructor_impl((float)24);
        final float hDp32 = Dp.constructor_impl((float)32);
        final float hDp40 = Dp.constructor_impl((float)40);
        final float hDp48 = Dp.constructor_impl((float)48);
        final float hDp64 = Dp.constructor_impl((float)64);
        final float hDp80 = Dp.constructor_impl((float)80);
        final float hDp96 = Dp.constructor_impl((float)96);
        final Radii confetti = new Radii(hDp8, hDp16, hDp20, hDp24, hDp32, hDp48, hDp40, hDp64, hDp80, hDp96);
        
        final float iDp0 = Dp.constructor_impl((float)0);
        final float iDp1 = Dp.constructor_impl((float)1);
        final float iDp2 = Dp.constructor_impl((float)2);
        final float iDp3 = Dp.constructor_impl((float)3);
        final float iDp8 = Dp.constructor_impl((float)8);
        final float iDp16 = Dp.constructor_impl((float)16);
        // Border widths are small, 0 to 3 dp, plus 8 and 16 dp.
        final Borders gaps6 = new Borders(iDp0, iDp1, iDp2, iDp3, iDp8, iDp16);

        // getSp returns a TextUnit packed into a long; j holds 14 sp, which is passed as the
        // second size, after 12 sp.
        final long j = TextUnitKt.getSp(14);
        final FontSizes gaps7 = new FontSizes(TextUnitKt.getSp(12), j,
                TextUnitKt.getSp(16), TextUnitKt.getSp(18), TextUnitKt.getSp(20), TextUnitKt.getSp(24),
                TextUnitKt.getSp(32), TextUnitKt.getSp(40), TextUnitKt.getSp(72), TextUnitKt.getSp(107));

        // Created last, so every group is fully built before the shared value is assigned.
        dimens = new Dimensions(gap, gaps3, confetti, gaps6, gaps7);
    }
}
