/*
 * Runs one of two actions, chosen by which constructor built the object. Kind 0 scrolls the pager
 * to page 1 and then calls the action directly. Kind 1 starts a coroutine in the given scope,
 * hands it the view model and the action, and returns without waiting for it.
 */
package app.menu.compose;

import androidx.compose.foundation.pager.PagerState;
import app.norsavex.ui.NorsavexViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import norsavex.navigation.AccountDeactivationCoroutine;

public final class PagerLaunchAction implements Function0 {
    public final int kind;
    public final Function0 action;
    public final CoroutineScope coroutineScope;
    /**
     * Holds a PagerState for kind 0 and a NorsavexViewModel for kind 1. The cast in invoke depends
     * on the kind matching the constructor used.
     */
    public final Object target;

    public PagerLaunchAction(PagerState pagerState, Function0 function0, CoroutineScope coroutineScope) {
        // Only this constructor sets kind 0, which keeps kind and the PagerState target in step.
        this.kind = 0;
        this.action = function0;
        this.coroutineScope = coroutineScope;
        this.target = pagerState;
    }

    public PagerLaunchAction(CoroutineScope coroutineScope, NorsavexViewModel norsavexViewModel, Function0 function0) {
        // Kind 1 always pairs with a view model target.
        this.kind = 1;
        this.coroutineScope = coroutineScope;
        this.target = norsavexViewModel;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        CoroutineScope coroutineScope = this.coroutineScope;
        switch (i) {
            case 0:
                PagerState pagerState = (PagerState) this.target;
                SettingsWarningsSpeedCheckKt.scrollToPage(coroutineScope, pagerState, 1);
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                NorsavexViewModel norsavexViewModel = (NorsavexViewModel) this.target;
                AccountDeactivationCoroutine coroutine = new AccountDeactivationCoroutine(norsavexViewModel, this.action);
                // The launch uses the default context and start option. The action is not called
                // here but passed to the coroutine, so when it runs depends on that coroutine.
                kotlinx.coroutines.BuildersKt.launch$default(coroutineScope, null, null, (kotlin.jvm.functions.Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object>) (scope, continuation) -> coroutine.run(continuation), 3, null);
                return Unit.INSTANCE;
        }
    }
}
