/*
 * Captures one CenteredToolbarKt.CenteredToolbarWithDescription call with its modifier, content
 * slot, title, description and ToolbarTextStyle, and repeats it when invoked. The Composer comes
 * from the first argument; the second must be a non-null Integer but its value is unused.
 */
package app.ui.composables3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TitledContentLambda implements Function2 {
    public final Modifier modifier;
    public final Function2 content;
    public final String title;
    public final String description;
    public final ToolbarTextStyle textStyle;
    public final int changed;

    public TitledContentLambda(Modifier modifier, Function2 content, String str, String str2, ToolbarTextStyle toolbarTextStyle, int i) {
        this.modifier = modifier;
        this.content = content;
        this.title = str;
        this.description = str2;
        this.textStyle = toolbarTextStyle;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored mask gets its lowest bit set and passes through updateChangedFlags before
        // being handed on with the Composer.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CenteredToolbarKt.CenteredToolbarWithDescription(this.modifier, this.content, this.title, this.description, this.textStyle, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
