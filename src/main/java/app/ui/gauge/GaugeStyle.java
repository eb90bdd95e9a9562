/*
 * Defines the four dimensions a gauge sign is drawn with. Sign size and border width are Dp values
 * held in a float; minimum and maximum font sizes are TextUnit values packed into a long. Six
 * nested subclasses are fixed singletons reached through INSTANCE, and each fills its values once
 * in a static block. CustomGaugeStyle instead takes all four values in its constructor and adds
 * value equality, hashing and a readable toString. Callers read the values only through the
 * abstract getters, so any subclass fits wherever a GaugeStyle is expected.
 */
package app.ui.gauge;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;

@StabilityInferred(parameters = 1)
public abstract class GaugeStyle {
    public GaugeStyle() {
    }

    /**
     * This is a raw float holding a Dp value. Among the fixed styles it ranges from 3 (Compact,
     * Narrow) to 6.5 (Large).
     */
    public abstract float getBorderWidth();

    /**
     * The result is a packed TextUnit long, not the sp number, so compare or print it through the
     * TextUnit helpers.
     */
    public abstract long getMaxFontSize();

    public abstract long getMinFontSize();

    /**
     * Among the fixed styles, sign size spans 40 (Narrow) to 72 (Large). The class names do not
     * follow this order: Small's 64 exceeds Medium's 60.
     */
    public abstract float getSignSize();

    @StabilityInferred(parameters = 1)
    public static final class CompactGaugeStyle extends GaugeStyle {
        public static final GaugeStyle.CompactGaugeStyle INSTANCE;
        private static final float signSize;
        private static final float borderWidth;
        private static final long minFontSize;
        private static final long maxFontSize;

        @Override
        public float getSignSize() {
            return signSize;
        }

        @Override
        public float getBorderWidth() {
            return borderWidth;
        }

        @Override
        public long getMinFontSize() {
            return minFontSize;
        }

        @Override
        public long getMaxFontSize() {
            return maxFontSize;
        }

        static {
            // The instance is created before the four statics are assigned. The getters still
            // return the set values, because they read the statics on each call instead of copying
            // them at construction.
            GaugeStyle.CompactGaugeStyle instance = new GaugeStyle.CompactGaugeStyle();
            INSTANCE = instance;
            // Compact uses a 48 sign, a 3 border and fonts from 16 to 18 sp. Narrow keeps that
            // border and those fonts but shrinks the sign to 40.
            signSize = Dp.constructor_impl((float)48);
            borderWidth = Dp.constructor_impl((float)3);
            minFontSize = TextUnitKt.getSp(16);
            maxFontSize = TextUnitKt.getSp(18);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class CustomGaugeStyle extends GaugeStyle {
        /**
         * Arguments alternate float and long in the order signSize, minFontSize, borderWidth,
         * maxFontSize. Swapping the two floats or the two longs still compiles, so keep this order
         * at every call site.
         */
        public CustomGaugeStyle(float signSize, long minFontSize, float borderWidth, long maxFontSize) {
            this.signSize = signSize;
            this.borderWidth = borderWidth;
            this.minFontSize = minFontSize;
            this.maxFontSize = maxFontSize;
        }

        @Override
        public float getSignSize() {
            return this.signSize;
        }

        @Override
        public float getBorderWidth() {
            return this.borderWidth;
        }

        @Override
        public long getMinFontSize() {
            return this.minFontSize;
        }

        @Override
        public long getMaxFontSize() {
            return this.maxFontSize;
        }

        /**
         * Two customs are equal only when all four values match, checked in the order sign size,
         * border width, min font, max font. A fixed style with the same numbers is never equal,
         * because only CustomGaugeStyle passes the instanceof check.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof GaugeStyle.CustomGaugeStyle)) {
                return false;
            } else {
                GaugeStyle.CustomGaugeStyle that = (GaugeStyle.CustomGaugeStyle)other;
                if (!Dp.equals_impl0(this.getSignSize(), that.getSignSize())) {
                    return false;
                } else if (!Dp.equals_impl0(this.getBorderWidth(), that.getBorderWidth())) {
                    return false;
                } else if (!TextUnit.equals_impl0(this.getMinFontSize(), that.getMinFontSize())) {
                    return false;
                } else {
                    return TextUnit.equals_impl0(this.getMaxFontSize(), that.getMaxFontSize());
                }
            }
        }

        @Override
        public int hashCode() {
            // This is the usual 31-multiplier fold over the four value hashes. For hashes 1, 2, 3
            // and 4: 1*31+2=33, 33*31+3=1026, 1026*31+4=31810.
            return ((((Dp.hashCode_impl(this.getSignSize()) * 31 + Dp.hashCode_impl(this.getBorderWidth())) * 31 + TextUnit.hashCode_impl(this.getMinFontSize())) * 31) + TextUnit.hashCode_impl(this.getMaxFontSize()));
        }

        @Override
        public String toString() {
            String signSizeText = Dp.toString_impl(this.getSignSize());
            String borderWidthText = Dp.toString_impl(this.getBorderWidth());
            String minFontSizeText = TextUnit.toString_impl(this.getMinFontSize());
            // A style with sizes 48 and 3 and fonts 16 and 18 prints as Custom(signSize=48.0.dp,
            // borderWidth=3.0.dp, minFontSize=16.0.sp, maxFontSize=18.0.sp).
            return "Custom(signSize=" + signSizeText + ", borderWidth=" + borderWidthText + ", minFontSize=" + minFontSizeText + ", maxFontSize=" + TextUnit.toString_impl(this.getMaxFontSize()) + ")";
        }

        /**
         * All four fields are final and set only in the constructor, so equals and hashCode give
         * the same answer for an instance's whole lifetime.
         */
        private final float signSize;
        private final float borderWidth;
        private final long minFontSize;
        private final long maxFontSize;
    }

    @StabilityInferred(parameters = 1)
    public static final class LargeGaugeStyle extends GaugeStyle {
        public static final GaugeStyle.LargeGaugeStyle INSTANCE;
        private static final float signSize;
        private static final float borderWidth;
        private static final long minFontSize;
        private static final long maxFontSize;

        @Override
        public float getSignSize() {
            return signSize;
        }

        @Override
        public float getBorderWidth() {
            return borderWidth;
        }

        @Override
        public long getMinFontSize() {
            return minFontSize;
        }

        @Override
        public long getMaxFontSize() {
            return maxFontSize;
        }

        static {
            // Large is the biggest fixed style: a 72 sign, a 6.5 border and fonts from 30 to 34
            // sp.
            GaugeStyle.LargeGaugeStyle instance = new GaugeStyle.LargeGaugeStyle();
            INSTANCE = instance;
            signSize = Dp.constructor_impl((float)72);
            borderWidth = Dp.constructor_impl((float)6.5);
            minFontSize = TextUnitKt.getSp(30);
            maxFontSize = TextUnitKt.getSp(34);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class MediumGaugeStyle extends GaugeStyle {
        public static final GaugeStyle.MediumGaugeStyle INSTANCE;
        private static final float signSize;
        private static final float borderWidth;
        private static final long minFontSize;
        private static final long maxFontSize;

        @Override
        public float getSignSize() {
            return signSize;
        }

        @Override
        public float getBorderWidth() {
            return borderWidth;
        }

        @Override
        public long getMinFontSize() {
            return minFontSize;
        }

        @Override
        public long getMaxFontSize() {
            return maxFontSize;
        }

        static {
            GaugeStyle.MediumGaugeStyle instance = new GaugeStyle.MediumGaugeStyle();
            INSTANCE = instance;
            // Medium sits below Small despite the names: a 60 sign and fonts from 16 to 24 sp,
            // against Small's 64 and 24 to 30.
            signSize = Dp.constructor_impl((float)60);
            borderWidth = Dp.constructor_impl((float)4);
            minFontSize = TextUnitKt.getSp(16);
            maxFontSize = TextUnitKt.getSp(24);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class NarrowGaugeStyle extends GaugeStyle {
        public static final GaugeStyle.NarrowGaugeStyle INSTANCE;
        private static final float signSize;
        private static final float borderWidth;
        private static final long minFontSize;
        private static final long maxFontSize;

        @Override
        public float getSignSize() {
            return signSize;
        }

        @Override
        public float getBorderWidth() {
            return borderWidth;
        }

        @Override
        public long getMinFontSize() {
            return minFontSize;
        }

        @Override
        public long getMaxFontSize() {
            return maxFontSize;
        }

        static {
            GaugeStyle.NarrowGaugeStyle instance = new GaugeStyle.NarrowGaugeStyle();
            INSTANCE = instance;
            // Narrow has the smallest sign, 40, and shares Compact's 3 border and 16 to 18 sp
            // fonts.
            signSize = Dp.constructor_impl((float)40);
            borderWidth = Dp.constructor_impl((float)3);
            minFontSize = TextUnitKt.getSp(16);
            maxFontSize = TextUnitKt.getSp(18);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class SmallGaugeStyle extends GaugeStyle {
        public static final GaugeStyle.SmallGaugeStyle INSTANCE;
        private static final float signSize;
        private static final float borderWidth;
        private static final long minFontSize;
        private static final long maxFontSize;

        @Override
        public float getSignSize() {
            return signSize;
        }

        @Override
        public float getBorderWidth() {
            return borderWidth;
        }

        @Override
        public long getMinFontSize() {
            return minFontSize;
        }

        @Override
        public long getMaxFontSize() {
            return maxFontSize;
        }

        static {
            GaugeStyle.SmallGaugeStyle instance = new GaugeStyle.SmallGaugeStyle();
            INSTANCE = instance;
            signSize = Dp.constructor_impl((float)64);
            // 4.26667 is 64/15 rounded, which gives Small the same 15:1 sign-to-border ratio as
            // Medium's 60 and 4.
            borderWidth = Dp.constructor_impl((float)4.26667);
            // Small's minimum font of 24 sp equals Medium's maximum.
            minFontSize = TextUnitKt.getSp(24);
            maxFontSize = TextUnitKt.getSp(30);
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class WideGaugeStyle extends GaugeStyle {
        public static final GaugeStyle.WideGaugeStyle INSTANCE;
        private static final float signSize;
        private static final float borderWidth;
        private static final long minFontSize;
        private static final long maxFontSize;

        @Override
        public float getSignSize() {
            return signSize;
        }

        @Override
        public float getBorderWidth() {
            return borderWidth;
        }

        @Override
        public long getMinFontSize() {
            return minFontSize;
        }

        @Override
        public long getMaxFontSize() {
            return maxFontSize;
        }

        static {
            GaugeStyle.WideGaugeStyle instance = new GaugeStyle.WideGaugeStyle();
            INSTANCE = instance;
            // Among the 48-sign styles, Wide differs from Compact only in its 4 border and its 22
            // sp maximum font.
            signSize = Dp.constructor_impl((float)48);
            borderWidth = Dp.constructor_impl((float)4);
            minFontSize = TextUnitKt.getSp(16);
            maxFontSize = TextUnitKt.getSp(22);
        }
    }
}
