/*
 * Stores the arguments of one EmailAndPasswordKt.emailAndPassword call, a title, two field labels,
 * two content slots, a UI state object and three callbacks, so that call can be made again. invoke
 * casts its first argument to Composer, requires a non-null Integer second argument without
 * reading it, recomputes the single change mask and repeats the call, returning Unit.
 */
package app.ui.composables3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FormFieldLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String emailLabel;
    public final String passwordLabel;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final EmailAndPasswordUIState uiState;
    public final Function1 onEmailChange;
    public final Function1 onPasswordChange;
    public final Function0 onSubmit;
    public final int changed;
    public final int defaults;

    /**
     * str, str2 and str3 become the title, email label and password label in that order; i is the
     * change mask and i2 the defaults value.
     */
    public FormFieldLambda(Modifier modifier, String str, String str2, String str3, Function2 leadingContent, Function2 trailingContent, EmailAndPasswordUIState emailAndPasswordUIState, Function1 onEmailChange, Function1 onPasswordChange, Function0 onSubmit, int i, int i2) {
        this.modifier = modifier;
        this.title = str;
        this.emailLabel = str2;
        this.passwordLabel = str3;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.uiState = emailAndPasswordUIState;
        this.onEmailChange = onEmailChange;
        this.onPasswordChange = onPasswordChange;
        this.onSubmit = onSubmit;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Unlike the longer item lambdas there is only one change mask; it gets its lowest bit set
        // before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        EmailAndPasswordKt.emailAndPassword(this.modifier, this.title, this.emailLabel, this.passwordLabel, this.leadingContent, this.trailingContent, this.uiState, this.onEmailChange, this.onPasswordChange, this.onSubmit, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
