/*
 * Keeps every argument of TextsKt.ScalingText and, when invoked with a composer, calls it again
 * with those values in the declared order; the second invoke argument is not used. Several
 * parameters are longs (color, letterSpacing, lineHeight, textIndent, fontSizeValue), so their
 * types do not protect their order.
 */
package composables.texts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

public final class TextStyleContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final String text;
    public final long color;
    /**
     * Forwarded as given; nothing here checks its range.
     */
    public final int overflow;
    public final long letterSpacing;
    public final FontStyle fontStyle;
    public final FontWeight fontWeight;
    public final long lineHeight;
    public final TextAlign textAlign;
    public final long textIndent;
    public final boolean softWrap;
    public final TextStyle textStyle;
    public final long fontSizeValue;
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    public TextStyleContent(Modifier modifier, String text, long color, int overflow,
        long letterSpacing, FontStyle fontStyle, FontWeight fontWeight,
        long lineHeight, TextAlign textAlign, long textIndent,
        boolean softWrap, TextStyle textStyle, long fontSizeValue,
        int changedFlags, int changedFlags1, int changedFlags2) {
        this.modifier = modifier;
        this.text = text;
        this.color = color;
        this.overflow = overflow;
        this.letterSpacing = letterSpacing;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.lineHeight = lineHeight;
        this.textAlign = textAlign;
        this.textIndent = textIndent;
        this.softWrap = softWrap;
        this.textStyle = textStyle;
        this.fontSizeValue = fontSizeValue;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        // The locals only rename the fields for the call and change no value.
        Modifier modf = modifier;
        String txt = text;
        long clr = color;
        int ovr = overflow;
        long spc = letterSpacing;
        FontStyle fst = fontStyle;
        FontWeight fwt = fontWeight;
        long lnh = lineHeight;
        TextAlign aln = textAlign;
        long imt = textIndent;
        boolean swp = softWrap;
        TextStyle tst = textStyle;
        long fat = fontSizeValue;
        // The first flag word gets bit 0 set, and both it and changedFlags1 pass through
        // updateChangedFlags; changedFlags2 goes out unchanged. For example, a stored changedFlags
        // of 0 is sent as updateChangedFlags(1).
        TextsKt.ScalingText(modf, txt, clr, ovr, spc, fst, fwt, lnh, aln, imt, swp, tst, fat, composer,
            RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
            RecomposeScopeImplKt.updateChangedFlags(changedFlags1),
            changedFlags2);
        return kotlin.Unit.INSTANCE;
    }
}
