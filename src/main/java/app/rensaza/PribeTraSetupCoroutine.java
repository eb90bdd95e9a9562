/*
 * Coroutine body started during the list fragment's view setup. It never suspends; it reads the
 * current item count of the captured LazyPagingItems once and passes whether that count is zero or
 * less, with the view model's loadingState, to a helper. For example, a count of 0 gives true and
 * a count of 3 gives false. create builds a fresh instance for each launch that shares the same
 * fragment and items, and invoke chains create with invokeSuspend.
 */
package app.rensaza;

import androidx.paging.compose.LazyPagingItems;

import app.pribetra.PribeTraListViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import nl.talririx.features.pribetra.models.listitems.PribeTraListItem;
import nl.talririx.features.pribetra.views.fragments.PribeTraListFragment;

@DebugMetadata(c = "nl.talririx.features.pribetra.views.fragments.PribeTraListFragment$setupView$1$1$1$1$1", f = "PribeTraListFragment.kt", l = {}, m = "invokeSuspend", v = 2)
public final class PribeTraSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PribeTraListFragment fragment;
    public final LazyPagingItems<PribeTraListItem> items;

    public PribeTraSetupCoroutine(PribeTraListFragment pribeTraListFragment, LazyPagingItems<PribeTraListItem> lazyPagingItems, Continuation<? super PribeTraSetupCoroutine> continuation) {
        // Arity 2 matches the Function2 shape: a CoroutineScope plus the Continuation.
        super(2, (Continuation) continuation);
        this.fragment = pribeTraListFragment;
        this.items = lazyPagingItems;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PribeTraSetupCoroutine(this.fragment, this.items, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PribeTraSetupCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure. Since the body has no suspension
        // points, this check runs once, on entry.
        ResultKt.throwOnFailure(obj);
        PribeTraListViewModel viewModel = this.fragment.getViewModel();
        // Marks the list as empty when no items have been loaded
        androidx.compose.ui.graphics.colorspace.c_2.a(this.items.getItemCount() <= 0, viewModel.loadingState, null);
        return Unit.INSTANCE;
    }
}
