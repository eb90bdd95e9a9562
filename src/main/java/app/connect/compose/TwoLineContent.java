/*
 * A Function2 that redraws DotTopTitleAndMessage with two captured strings, so a title and a
 * message are recomposed together from one callback.
 */
package app.connect.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class TwoLineContent implements Function2 {
    public final String primaryText;
    public final String secondaryText;

    public TwoLineContent(String str, String str2, int i) {
        this.primaryText = str;
        this.secondaryText = str2;
        this.changedFlags = i;
    }

    public final int changedFlags;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer)obj2).intValue();
        // The argument order matters: primaryText goes first and secondaryText second. Swapping
        // the fields in the constructor would swap what appears as title and message.
        TextAboveDotVariantsKt.DotTopTitleAndMessage(this.primaryText, this.secondaryText, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
