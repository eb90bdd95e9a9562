/*
 * Runs ActivationViewModel's static resendValidation with the stored context. It passes an
 * EmailSentCallback that carries the context, the id and both view models, for use when that call
 * reports back.
 */
package norsavex.navigation;

import android.content.Context;

import app.feature.payment.ActivationViewModel;
import app.ui.dialogs.ConfirmationDialogViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchNorsavexAction implements Function0 {
    public final ActivationViewModel launcher;
    public final Context context;
    public final ConfirmationDialogViewModel config;
    public final String norsavexId;

    public LaunchNorsavexAction(
            final Context context, final String norsavexId, final ActivationViewModel launcher, final ConfirmationDialogViewModel config
    ) {
        this.launcher = launcher;
        this.context = context;
        this.config = config;
        this.norsavexId = norsavexId;
    }

    @Override
    public final Object invoke() {
        final Context context2 = this.context;
        final String norsavexId = this.norsavexId;
        final ActivationViewModel activationViewModel = this.launcher;
        final ConfirmationDialogViewModel confirmationDialogViewModel = this.config;

        // A new callback is built on every invoke. The launcher and config fields reach
        // resendValidation only through this object.
        final EmailSentCallback onError = new EmailSentCallback(context2, norsavexId, activationViewModel, confirmationDialogViewModel);
        // resendValidation is called statically, so the launcher instance is not its receiver; it
        // only travels inside the callback.
        ActivationViewModel.resendValidation(context2, onError);
        return Unit.INSTANCE;
    }
}
