/*
 * A composable body that, unless Compose allows a skip, finds the current ViewModelStoreOwner,
 * builds a Hilt view model factory for it and obtains an ElbeNiaViewModel from that owner. It then
 * draws ElbeNiaDialog with that view model. Trace events wrap the work only while tracing is
 * active.
 */
package elbenia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that gets a Hilt-created ElbeNiaViewModel and shows ElbeNiaDialog with it.
 */
public final class ElbeNiaViewModelContent implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1883914031, changed, -1, "nl.talririx.fmx.composables.elbenia.ComposableSingletons$ElbeNiaDialogKt.lambda$-1883914031.<anonymous> (ElbeNiaDialog.kt:382)");
            }
            // The outer and inner replaceable groups must end in reverse order of their start,
            // which the two endReplaceableGroup calls below follow.
            composer.startReplaceableGroup(1890788296);
            ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
            // Without an owner no view model can be stored, so the body fails at once instead of
            // passing null on.
            if (viewModelStoreOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // The Hilt factory lets ElbeNiaViewModel receive its injected dependencies when it is
            // first created.
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(viewModelStoreOwner, composer, 0);
            composer.startReplaceableGroup(1729797275);
            // Uses the owner's default creation extras when it provides them, and empty extras
            // otherwise.
            CreationExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // Returns the instance already kept in the owner's ViewModelStore or creates one
            // through the factory, so recompositions reuse the same view model.
            ViewModel viewModel = ViewModelKt.viewModel(ElbeNiaViewModel.class, viewModelStoreOwner, null, factory, extras, composer, 36936, 0);
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // The modifier and activity are passed as null; only the view model is supplied.
            ElbeNiaDialogKt.ElbeNiaDialog(null, (ElbeNiaViewModel) viewModel, null, composer, 0, 5);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previous composition of this group in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
