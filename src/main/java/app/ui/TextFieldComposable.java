/*
 * Calls the search list item composable again with the modifier, title, subtitle, two actions and
 * two callbacks it captured, so Compose can redraw the item on recomposition. invoke takes the
 * Composer and an Integer. The Integer is only checked by a cast, which throws if it is null or of
 * another type. The arguments are passed in the constructor's order.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class TextFieldComposable implements Function2 {
    /**
     * Change flags from the original call. Only the derived value below reaches the composable.
     */
    public final int changed;
    public final Function1 primaryCallback;
    public final Modifier modifier;
    public final Function0 primaryAction;
    public final String title;
    public final String subtitle;
    public final Function0 secondaryAction;
    public final Function1 secondaryCallback;

    public TextFieldComposable(Modifier modifier, String title, String subtitle, Function0 primaryAction, Function0 secondaryAction, Function1 primaryCallback, Function1 secondaryCallback, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.primaryCallback = primaryCallback;
        this.secondaryCallback = secondaryCallback;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changedObj) {
        ((Integer) changedObj).getClass();
        Modifier modifier = this.modifier;
        String title = this.title;
        String subtitle = this.subtitle;
        Function0 primaryAction = this.primaryAction;
        Function0 secondaryAction = this.secondaryAction;
        Function1 primaryCallback = this.primaryCallback;
        Function1 secondaryCallback = this.secondaryCallback;
        // ORing in 1 always sets the low bit, e.g. 4 becomes 5, before the flags are updated.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Composer composer = (Composer) obj;
        ListItemsKt.SearchListItem(modifier, title, subtitle, primaryAction, secondaryAction, primaryCallback, secondaryCallback, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
