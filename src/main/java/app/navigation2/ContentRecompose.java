/*
 * Keeps every argument of a NavigationViewKt.navigationInstruction call: two callbacks, a weight,
 * the navigation state, an index, a list and screen parameters. invoke replays that call against
 * the given composer, so the instruction can recompose independently.
 */
package app.navigation2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import nl.talririx.fmx.activities.main.MainViewModel;

public final class ContentRecompose implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 callback;
    public final kotlin.jvm.functions.Function1 onValue;
    public final float weight;
    /**
     * Navigation state shown by the instruction; it is fixed for the lifetime of this lambda.
     */
    public final ActivityEvents.State.NavigationState state;
    public final Integer index;
    public final List items;
    public final MainViewModel.MainScreenParams owner;
    /**
     * Original changed-mask; the replay mask comes from it.
     */
    public final int flags;

    public ContentRecompose(
            kotlin.jvm.functions.Function0 function0,
            kotlin.jvm.functions.Function1 function1,
            float f,
            ActivityEvents.State.NavigationState navigationState,
            Integer num,
            List list,
            MainViewModel.MainScreenParams mainScreenParams,
            int i
    ) {
        this.callback = function0;
        this.onValue = function1;
        this.weight = f;
        this.state = navigationState;
        this.index = num;
        this.items = list;
        this.owner = mainScreenParams;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Force bit added before the update, so the replay runs even if the arguments look
        // unchanged. Stored 8 becomes 9.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The arguments keep the constructor's order, so swapping two of them at construction
        // shifts meaning without a compile error where types match.
        NavigationViewKt.navigationInstruction(this.callback, this.onValue, this.weight, this.state, this.index, this.items, this.owner, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
