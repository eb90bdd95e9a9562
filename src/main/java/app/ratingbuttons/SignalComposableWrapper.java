/*
 * Function2 with two modes, selected by $kind at construction. The first constructor sets mode 0,
 * which redraws SmsPreviewLambda.SignalRateContent with a modifier, content and rate model. The
 * second sets mode 1, which calls MenuItemBase.topMenuItem with two content lambdas and an action.
 * The untyped fields $modifier and $content1 hold different types in each mode and are cast back
 * in invoke.
 */
package app.ratingbuttons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.menu3.MenuItemBase;

import nl.talririx.content.presentation.top_content.signal.SignalViewModel;

import kotlin.Unit;

public final class SignalComposableWrapper implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 $content;
    public final Object $content1;
    public final Object $modifier;
    // 0: rate model content, otherwise: two content slots with an action.
    public final int $kind;
    public final int $$changed;

    public SignalComposableWrapper(Modifier modifier, kotlin.jvm.functions.Function2 content, SignalViewModel.RateModel rateModel, int changed) {
        this.$kind = 0;
        this.$modifier = modifier;
        this.$content = content;
        this.$content1 = rateModel;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.$kind) {
            case 0:
                SmsPreviewLambda.SignalRateContent((Modifier) this.$modifier, this.$content, (SignalViewModel.RateModel) this.$content1, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Any kind other than 0 takes this branch, so its casts expect $modifier to hold a
            // Function2 and $content1 a Function0.
            default:
                MenuItemBase.topMenuItem(this.$content, (kotlin.jvm.functions.Function2) this.$modifier, (kotlin.jvm.functions.Function0) this.$content1, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }

    public SignalComposableWrapper(kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function2 otherContent, kotlin.jvm.functions.Function0 action, int changed) {
        this.$kind = 1;
        this.$content = content;
        // In this mode $modifier holds the second Function2, not a Modifier.
        this.$modifier = otherContent;
        this.$content1 = action;
        this.$$changed = changed;
    }
}
