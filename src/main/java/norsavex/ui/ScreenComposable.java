/*
 * invoke casts its first argument to Composer, ignores the second, and returns Unit, so the stored
 * flags rather than the caller's value drive the replayed call.
 */
package norsavex.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.feature.payment.ActivationViewModel;
import app.feature.payment.LicensePlateViewModel;
import app.feature.payment.PaymentMethodViewModel;
import app.norsavex.ui.NorsavexViewModel;
import app.ui.dialogs.ConfirmationDialogViewModel;

/**
 * Restart lambda for NorsavexScreen. It keeps every argument of the first call, including onBack,
 * so recomposing this scope calls the screen again with the same values.
 */
public final class ScreenComposable implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final NorsavexViewModel model;
    public final ActivationViewModel presenter;
    public final PaymentMethodViewModel uiState;
    public final LicensePlateViewModel formState;
    public final ConfirmationDialogViewModel dialogHelper;
    public final boolean isEnabled;
    public final boolean isReadOnly;
    public final kotlin.jvm.functions.Function0 onBack;
    /**
     * Holds the changed-flags value from the original call, reused on every replay.
     */
    public final int changedFlags;

    public ScreenComposable(Modifier modifier, NorsavexViewModel model, ActivationViewModel presenter, PaymentMethodViewModel uiState, LicensePlateViewModel formState, ConfirmationDialogViewModel dialogHelper, boolean isEnabled, boolean isReadOnly, kotlin.jvm.functions.Function0 onBack, int changedFlags) {
        this.modifier = modifier;
        this.model = model;
        this.presenter = presenter;
        this.uiState = uiState;
        this.formState = formState;
        this.dialogHelper = dialogHelper;
        this.isEnabled = isEnabled;
        this.isReadOnly = isReadOnly;
        this.onBack = onBack;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Sets the lowest bit of the captured flags before updateChangedFlags normalizes them; the
        // flags passed in at restart time are not consulted.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The arguments are positional and must follow NorsavexScreen's parameter order. The two
        // booleans share a type, so swapping them would compile.
        NorsavexScreenKt.NorsavexScreen(this.modifier, this.model, this.presenter, this.uiState, this.formState, this.dialogHelper, this.isEnabled, this.isReadOnly, this.onBack, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
