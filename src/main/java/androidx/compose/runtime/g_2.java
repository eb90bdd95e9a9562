/*
 * Zero-argument callback whose kind picks the action. Kind 0 hands the stored ComposerImpl to
 * ComposerImpl.b. Any other kind runs the what's-new dialog's confetti lambda on the stored
 * binding.
 */
package androidx.compose.runtime;

import databinding.WhatsNewDialogBinding;

import nl.talririx.whatsnew.controllers.WhatsNewDialog;

public final class g_2 implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public g_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ComposerImpl.b((ComposerImpl) this.target);
            default:
                // The target's type must match the kind, or this cast throws ClassCastException.
                WhatsNewDialogBinding it = (WhatsNewDialogBinding) this.target;
                return WhatsNewDialog.playConfetti$lambda$23$lambda$22(it);
        }
    }
}
