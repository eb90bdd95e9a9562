/*
 * Two fixed size presets for top content. Each exposes a font size, line height, padding and gauge
 * style through the abstract getters, so callers can switch presets without branching. The large
 * preset uses 12 dp padding, the medium gauge, and 28 sp text on 32 sp lines. The small preset
 * uses 8 dp padding, the compact gauge, and 22 sp text on 26 sp lines. In both presets the line
 * height is 4 sp above the font size.
 */
package app.topcontent;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.ui.gauge.GaugeStyle;

@StabilityInferred(parameters = 1)
public abstract class TopContentStyle {

    /**
     * Returns an sp TextUnit in its raw long form.
     */
    public abstract long getFontSize();

    public abstract long getLineHeight();

    /**
     * Returns a Dp in its raw float form.
     */
    public abstract float getPadding();

    public abstract GaugeStyle getStyle();

    @StabilityInferred(parameters = 0)
    public static final class LargeTopContentStyle extends TopContentStyle {
        /**
         * INSTANCE is created before the static block assigns the values. The getters still work
         * because they read the static fields at call time, after class initialization has
         * finished.
         */
        public static final TopContentStyle.LargeTopContentStyle INSTANCE = new LargeTopContentStyle();
        public static final float padding;
        public static final GaugeStyle.MediumGaugeStyle style;
        public static final long fontSize;
        public static final long lineHeight;

        static {
            // The float 12 becomes a Dp, and getPadding returns it as that raw float.
            float f = 12;
            padding = Dp.constructor_impl(f);
            style = GaugeStyle.MediumGaugeStyle.INSTANCE;
            fontSize = TextUnitKt.getSp(28);
            lineHeight = TextUnitKt.getSp(32);
        }

        @Override // TopContentStyle
        public long getFontSize() {
            return fontSize;
        }

        @Override // TopContentStyle
        public long getLineHeight() {
            return lineHeight;
        }

        @Override // TopContentStyle
        public float getPadding() {
            return padding;
        }

        @Override // TopContentStyle
        public GaugeStyle getStyle() {
            return style;
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class SmallTopContentStyle extends TopContentStyle {
        public static final TopContentStyle.SmallTopContentStyle INSTANCE = new SmallTopContentStyle();
        public static final float padding;
        public static final GaugeStyle.CompactGaugeStyle style;
        public static final long fontSize;
        public static final long lineHeight;

        static {
            // Padding and both text sizes are smaller than in the large preset, and the gauge
            // style is the compact one. Swapping presets changes all four values at once.
            float f = 8;
            padding = Dp.constructor_impl(f);
            style = GaugeStyle.CompactGaugeStyle.INSTANCE;
            fontSize = TextUnitKt.getSp(22);
            lineHeight = TextUnitKt.getSp(26);
        }

        @Override // TopContentStyle
        public long getFontSize() {
            return fontSize;
        }

        @Override // TopContentStyle
        public long getLineHeight() {
            return lineHeight;
        }

        @Override // TopContentStyle
        public float getPadding() {
            return padding;
        }

        @Override // TopContentStyle
        public GaugeStyle getStyle() {
            return style;
        }
    }
}
