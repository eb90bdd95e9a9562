/*
 * Re-runs OnboardingEntries for the captured EntryProviderScope with the Composer it receives.
 */
package onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation3.runtime.EntryProviderScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnboardingEntryLambda implements Function2 {
    public final EntryProviderScope scope;
    public final int changedFlags;

    public OnboardingEntryLambda(EntryProviderScope scope, int changed) {
        this.scope = scope;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer2 = (Composer) o;
        // OR-ing 1 sets bit 0 before updateChangedFlags normalises the stored flags; e.g. stored 4
        // goes in as 5. The int second argument is ignored.
        OnboardingEntriesKt.OnboardingEntries(this.scope, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
