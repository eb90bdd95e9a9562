/*
 * Captures the arguments of a NavigationViewKt.navigationInstructionSmall call and replays it with
 * the composer it is handed. The captured values are a modifier, index, navigation state, list and
 * both animation scopes. Each field is final and set once by the constructor, so every replay uses
 * the values from the original call.
 */
package app.navigation2;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class SharedTransitionItemRecompose implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final Integer index;
    public final ActivityEvents.State.NavigationState item;
    public final List items;
    public final SharedTransitionScope sharedScope;
    public final AnimatedContentScope animatedScope;
    /**
     * Changed-mask of the original call; the replay mask is derived from it.
     */
    public final int flags;

    public SharedTransitionItemRecompose(
            Modifier modifier,
            Integer num,
            ActivityEvents.State.NavigationState navigationState,
            List list,
            SharedTransitionScope sharedTransitionScope,
            AnimatedContentScope animatedContentScope,
            int i
    ) {
        this.modifier = modifier;
        this.index = num;
        this.item = navigationState;
        this.items = list;
        this.sharedScope = sharedTransitionScope;
        this.animatedScope = animatedContentScope;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the composer argument matters; the boxed int passed second is unboxed and
        // discarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The force bit makes the replay run rather than skip. updateChangedFlags prepares the
        // per-argument bits for a new call, so stored 0 goes in as 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        NavigationViewKt.navigationInstructionSmall(this.modifier, this.index, this.item, this.items, this.sharedScope, this.animatedScope, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
