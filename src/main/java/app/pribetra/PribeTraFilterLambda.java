/*
 * Suspend lambda that decides whether one PribeTra list item passes the view model's current
 * search text. create makes a fresh copy bound to the same view model and stores the item. invoke
 * runs create and then invokeSuspend at once. invokeSuspend never suspends and returns a boxed
 * Boolean, and an empty search text lets every item through.
 */
package app.pribetra;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import nl.talririx.features.pribetra.models.data.PribeTra;
import nl.talririx.features.pribetra.models.listitems.PribeTraListItem;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.text.StringsKt;

@DebugMetadata(c = "nl.talririx.features.pribetra.viewmodels.PribeTraListViewModel$getFilteredList$1", f = "PribeTraListViewModel.kt", l = {}, m = "invokeSuspend", v = 2)
public final class PribeTraFilterLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object item;
    public final PribeTraListViewModel viewModel;

    public PribeTraFilterLambda(PribeTraListViewModel pribeTraListViewModel,
                             Continuation<? super PribeTraFilterLambda> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = pribeTraListViewModel;
    }

    @Override
    public final Continuation<Unit> create(
            Object value, Continuation<?> continuation2) {
        PribeTraFilterLambda lambda;
        lambda = new PribeTraFilterLambda(this.viewModel, (Continuation) continuation2);
        // The item is kept in a field because invokeSuspend receives only the resume value.
        lambda.item = value;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((PribeTraFilterLambda) (Object) create((PribeTraListItem) o, (Continuation) o2))
                .invokeSuspend(Unit.INSTANCE);
    }


    // Every word of the search text must match the road, direction, municipality or hectometre post.
    @Override
    public final Object invokeSuspend(Object result) {
        boolean match = true;
        PribeTraListItem listItem = (PribeTraListItem) this.item;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String searchText = this.viewModel.getSearchText();
        PribeTra pribetra = listItem.getPribeTra();
        // With no search text the loop is skipped and match stays true.
        boolean hasText = searchText.length() != 0;
        if (hasText) {
            String[] wordParts = new String[]{" "};
            // Splits on a literal space, not a regex, so repeated spaces yield empty parts, which
            // the next check drops; for "A2  Utrecht" the parts are "A2", "" and "Utrecht".
            Iterable parts = StringsKt.split(searchText, wordParts, false, 0);
            for (Object partObj : parts) {
                String part = (String) partObj;
                if (part.length() == 0 || part.equals(" ")) {
                    continue;
                }
                boolean partMatches;
                // Road, direction and municipality match on a case-insensitive substring, so the
                // part "a2" hits road "A2". The hectometre post must instead equal the whole part
                // once turned into a string.
                if (!StringsKt.contains(pribetra.getRoad(), part, true)) {
                    String dir = pribetra.getDirection();

                    partMatches = false;
                    // A null direction counts as no match instead of failing.
                    if (dir != null) {
                        partMatches = StringsKt.contains(dir, part, true);
                    }
                    if (!partMatches && !StringsKt.contains(pribetra.getMunicipal(), part, true)) {
                        if (String.valueOf(pribetra.getHmp()).equalsIgnoreCase(part)) {
                            partMatches = true;
                        }
                    } else {
                        partMatches = true;
                    }
                } else {
                    partMatches = true;
                }
                // AND-ing keeps the loop running, but one unmatched part fails the item; "A2
                // utrecht" passes only if both parts hit some field.
                match &= partMatches;
            }
        }
        return match;
    }
}
