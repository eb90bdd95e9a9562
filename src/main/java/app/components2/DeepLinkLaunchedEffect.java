/*
 * Coroutine body that DeepLinkBackStackHandler hands to LaunchedEffect, carrying the intent,
 * navigation back stack and context it read from composition. LaunchedEffect calls invoke with its
 * coroutine scope, which builds a fresh copy through create and runs invokeSuspend on that copy.
 * Each launch therefore gets its own continuation while sharing the same three captured values.
 * The body has no suspension points.
 */
package app.components2;

import android.content.Context;
import android.content.Intent;

import androidx.navigation3.runtime.NavBackStack;
import androidx.navigation3.runtime.NavKey;

import kotlin.NotImplementedError;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "nl.talririx.app.presentation.components.DeepLinkBackStackHandlerKt$DeepLinkBackStackHandler$1$1", f = "DeepLinkBackStackHandler.kt", l = {}, m = "invokeSuspend", v = 2)
public final class DeepLinkLaunchedEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final Intent intent;
    public final NavBackStack<NavKey> backStack;

    public DeepLinkLaunchedEffect(Intent intent, NavBackStack<NavKey> backStack, Context context, Continuation<? super DeepLinkLaunchedEffect> continuation) {
        // Arity 2 matches Function2: the coroutine scope plus the continuation.
        super(2, (Continuation) continuation);
        this.intent = intent;
        this.backStack = backStack;
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeepLinkLaunchedEffect(this.intent, this.backStack, this.context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeepLinkLaunchedEffect) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure delivered on resume before any work runs.
        ResultKt.throwOnFailure(result);
        // A null intent, as when no activity is present, ends the effect without touching the back
        // stack.
        if (this.intent == null) {
            return Unit.INSTANCE;
        }
        throw new NotImplementedError("An operation is not implemented: " + "Provide a scheme via DeepLinkProvider");
    }
}
