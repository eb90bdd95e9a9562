/*
 * Function2 that holds a modifier, three strings and two text styles and, given a Composer, calls
 * CountdownTextKt.CountdownText with them. The fields are declared in a different order from the
 * call. The call follows the constructor order: title, subtitle, description, title style, body
 * style.
 */
package composables.texts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

public final class NorsavexTextBlockContent implements kotlin.jvm.functions.Function2 {
    public final String description;
    public final int changed;
    public final Modifier modifier;
    public final String subtitle;
    public final String title;
    public final TextStyle bodyStyle;
    public final TextStyle titleStyle;

    public NorsavexTextBlockContent(Modifier modifier, String title, String subtitle, String description, TextStyle titleStyle, TextStyle bodyStyle, int i) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.titleStyle = titleStyle;
        this.bodyStyle = bodyStyle;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The argument order must match CountdownText's parameters. Swapping two of the strings
        // would still build, since all three are String, so a mistake here would not be caught by
        // the compiler.
        CountdownTextKt.CountdownText(this.modifier, this.title, this.subtitle, this.description, this.titleStyle, this.bodyStyle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
