/*
 * Restart block shared by two composables: with kind 0 it reruns Loader for a captured Modifier,
 * otherwise it reruns rootEntries for a captured EntryProviderScope, each time forcing the call
 * and passing the original changed flags.
 */
package app.onboarding.propurchase;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation3.runtime.EntryProviderScope;

import app.navigation.routes.NavigationEntries;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposableWrapper implements Function2 {
    // 0 renders the loader for a modifier, anything else the root navigation entries
    public final int kind;
    /**
     * A Modifier when kind is 0 and an EntryProviderScope otherwise; a mismatch fails at the cast
     * in invoke.
     */
    public final Object receiver;
    /**
     * Changed flags of the original call, shared by both branches.
     */
    public final int changed;

    public ComposableWrapper(Object receiver, int changed, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object v0, Object v1) {
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.receiver;
                Composer composer = (Composer) v0;
                ((Integer) v1).intValue();
                // Bit 1 is Compose's force flag, so Loader runs again instead of skipping.
                OnboardingProPurchaseScreenKt.Loader(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                EntryProviderScope entryProviderScope = (EntryProviderScope) this.receiver;
                Composer entryComposer = (Composer) v0;
                ((Integer) v1).intValue();
                // Same forced restart, applied to the navigation entries.
                NavigationEntries.rootEntries(entryProviderScope, entryComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
