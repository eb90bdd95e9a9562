/*
 * Runs the given click handler and then sets the shared visible state to true, in that order, so
 * anyone observing the state sees it flip only after the handler has run.
 */
package galsafen;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DismissAndSetFlagAction implements Function0 {
    public final Function0 $onClick;
    public final MutableState $visible$delegate;

    public DismissAndSetFlagAction(Function0 onClick, MutableState visibleState) {
        this.$onClick = onClick;
        this.$visible$delegate = visibleState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$onClick.invoke();
        this.$visible$delegate.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
