/*
 * Runs one of four no-argument actions on a captured target, chosen by mode. Modes 0 and 1 return
 * helper results for a decorator node and an activity, and mode 2 shows a short "Back" toast. Any
 * other mode starts the trip-history deletion coroutine for the privacy settings fragment. That
 * deletion runs asynchronously: invoke returns Unit right after launching, not after the work
 * finishes.
 */
package androidx.compose.foundation.text.input.internal;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.viewmodel.navigation3.ViewModelStoreNavEntryDecoratorDefaults;

import kotlin.jvm.functions.Function0;

import nl.talririx.features.talvera.main.settings.TalveRaPrivacySettingsFragment;

import app.talvera.settings.DeleteTripHistoryCoroutine;

import app.talvera.settings.PrivacySettingsViewModel;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import kotlinx.coroutines.BuildersKt;

public final class k1_2 implements Function0 {
    public final int a;
    public final Object b;

    public k1_2(Object target, int mode) {
        this.a = mode;
        this.b = target;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return TextFieldDecoratorModifierNode.r((TextFieldDecoratorModifierNode) b);
            case 1:
                return ViewModelStoreNavEntryDecoratorDefaults.a((Activity) b);
            case 2:
                Toast.makeText((Context) b, "Back", Toast.LENGTH_SHORT).show();
                return kotlin.Unit.INSTANCE;
            default:
                TalveRaPrivacySettingsFragment fragment = (TalveRaPrivacySettingsFragment) b;

                Context context = fragment.getContext();
                // Without an attached context nothing is launched. The context is handed to the
                // coroutine through a cast to the Hilt fragment context wrapper, so it must be
                // that type.
                if (context != null) {
                    // The view model is taken from the fragment's lazy holder. The coroutine runs
                    // in its viewModelScope, so it is cancelled when the view model is cleared,
                    // not when this callback returns.
                    PrivacySettingsViewModel viewModel =
                            (PrivacySettingsViewModel) fragment.historyViewModel.getValue();

                    // Launch the work in the view model's scope.
                    BuildersKt.launch$default(
                            ViewModelKt.getViewModelScope(viewModel),
                            null,
                            null,
                            new DeleteTripHistoryCoroutine(
                                    viewModel,
                                    (FragmentContextWrapper) context,
                                    null
                            ),
                            3, null
                    );
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
