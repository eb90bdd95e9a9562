/*
 * Coroutine body launched from the menu screen that opens the profile through onAction at most
 * once per shown state object. Each launch goes through invoke, which builds a fresh copy via
 * create and then runs invokeSuspend on it. The copy carries the same enabled flag, callback and
 * shown state. The body never suspends and completes with Unit.
 */
package app.menu;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

/* compiled from: MenuScreen.kt */
@DebugMetadata(c = "nl.talririx.menu.presentation.MenuScreenKt$MenuScreen$5$1", f = "MenuScreen.kt", l = {}, m = "invokeSuspend", v = 2)
public final class MenuScreenEffect extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<MenuAction, Unit> onAction;
    public final boolean enabled;
    public final MutableState<Boolean> shown;

    public MenuScreenEffect(boolean enabled, Function1<? super MenuAction, Unit> onAction, MutableState<Boolean> shown, Continuation<? super MenuScreenEffect> continuation) {
        super(2, (Continuation) continuation);
        this.enabled = enabled;
        this.onAction = (Function1<MenuAction, Unit>) onAction;
        this.shown = shown;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The scope argument is ignored. Only the captured enabled flag, onAction and shown are
        // carried into the new instance.
        return (Continuation<Unit>) (Continuation) new MenuScreenEffect(this.enabled, this.onAction, this.shown, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((MenuScreenEffect) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Opens the profile once while enabled
        if (this.enabled && !this.shown.getValue().booleanValue()) {
            // shown is written before onAction runs. A later launch sharing this state therefore
            // sees true and skips, even if the action itself relaunches the effect.
            this.shown.setValue(Boolean.TRUE);
            this.onAction.invoke(MenuAction.OpenProfile.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
