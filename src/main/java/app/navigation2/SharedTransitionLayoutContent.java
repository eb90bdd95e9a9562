/*
 * Composable content that wraps the navigation instruction in a SharedTransitionLayout. Its child
 * content is a NavigationSharedTransitionContent built from the captured state, index, list and
 * screen parameters. The layout is emitted only when the composer decides the group must run;
 * otherwise the group is skipped.
 */
package app.navigation2;

import androidx.compose.animation.SharedTransitionScopeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import nl.talririx.fmx.activities.main.MainViewModel;

public final class SharedTransitionLayoutContent implements kotlin.jvm.functions.Function2 {
    public final ActivityEvents.State.NavigationState state;
    public final Integer index;
    public final List items;
    /**
     * Screen parameters forwarded unchanged to the inner content.
     */
    public final MainViewModel.MainScreenParams destination;

    public SharedTransitionLayoutContent(
            ActivityEvents.State.NavigationState navigationState,
            Integer num,
            List list,
            MainViewModel.MainScreenParams mainScreenParams
    ) {
        this.state = navigationState;
        this.index = num;
        this.items = list;
        this.destination = mainScreenParams;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // (mask & 3) == 2 means nothing changed: mask 2 may skip, while 0, 1 or 3 execute. The low
        // bit serves as the force flag.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1663580155, intValue, -1, "nl.talririx.fmx.composables.navigation.NavigationInstruction.<anonymous> (NavigationView.kt:280)");
            }

            // rememberComposableLambda keeps one lambda instance in the composition for this key
            // and updates its block. The layout therefore receives the same object across passes
            // instead of a new one each time.
            SharedTransitionScopeKt.SharedTransitionLayout(null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-1419130233, true, new NavigationSharedTransitionContent(this.state, this.index, this.items, this.destination), composer, 54), composer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            // Skipping leaves the existing layout and its children untouched.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
