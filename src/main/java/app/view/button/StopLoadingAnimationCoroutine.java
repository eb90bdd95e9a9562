/*
 * Suspend lambda that ends a MultiButton's loading state. create and invoke make a fresh copy
 * bound to the caller's continuation and run invokeSuspend on it, which never suspends. The body
 * stops the animator, clears the progress arc, restores the button's text and icon, re-enables it
 * and requests a redraw.
 */
package app.view.button;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import nl.talririx.fmcore.views.button.MultiButton;

@DebugMetadata(c = "nl.talririx.fmcore.views.button.MultiButton$stopLoadingAnimation$1", f = "MultiButton.kt", l = {}, m = "invokeSuspend", v = 2)
public final class StopLoadingAnimationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MultiButton button;

    public StopLoadingAnimationCoroutine(MultiButton button, Continuation<? super StopLoadingAnimationCoroutine> completion) {
        super(2, (Continuation) completion);
        this.button = button;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each launch gets its own instance holding the same button.
        return (Continuation<Unit>) (Continuation) new StopLoadingAnimationCoroutine(button, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StopLoadingAnimationCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed $result is rethrown before any view field changes, so the button keeps its
        // loading state in that case.
        ResultKt.throwOnFailure($result);

        // Cancelling first stops the animator from writing arcSweep again after the reset below.
        button.animator.cancel();
        // A sweep of 0 leaves no arc to draw.
        button.arcSweep = 0.0F;
        button.setText(button.buttonText);
        // Sets the text again together with the saved icon resource, after the plain text set on
        // the line above.
        button.setTextWithIcon(button.buttonText, button.iconRes);
        // Re-enables the button.
        button.setEnabled(true);
        // invalidate makes the view redraw with the cleared arc and the restored text.
        button.invalidate();
        return Unit.INSTANCE;
    }
}
