/*
 * Captures the arguments of a GetIncidentsByIdsBody.content call and replays that call when
 * invoked with a Composer. The captured arguments are a modifier, two painters, a pair, three
 * strings, a style int and a click callback. The second invoke argument must be an Integer, but
 * its value is ignored and the stored changed mask is used instead.
 */
package lambda.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Pair;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/** Recomposition lambda for the painter/pair content; the Integer argument is ignored. */
public final class PainterPairContent implements Function2 {
    public final int changed;
    public final String text2;
    public final String text1;
    public final int style;
    public final String text3;
    public final Function0 onClick;
    public final Modifier modifier;
    public final Painter painter;
    public final Pair pair;
    public final Painter trailingPainter;

    public PainterPairContent(Modifier modifier, Painter painter, Pair pair, Painter painter2, String str, String str2, String str3, int i, Function0 function0, int i2) {
        this.modifier = modifier;
        this.painter = painter;
        this.pair = pair;
        this.trailingPainter = painter2;
        this.text1 = str;
        this.text2 = str2;
        this.text3 = str3;
        this.style = i;
        this.onClick = function0;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composition = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is ORed into the saved mask, and updateChangedFlags adjusts the result before it
        // becomes the replay's changed flags; e.g. a saved 4 becomes 5 before that adjustment.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // The argument order must match the content signature: the strings go as text1, text2,
        // text3, which the constructor received as str, str2, str3.
        GetIncidentsByIdsBody.content(modifier, painter, pair, trailingPainter, text1, text2, text3, style, onClick, composition, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
