/*
 * Selector 0 returns the provider's s result for the captured provider. Any other value calls
 * onConfirm(false) on the captured EditUsernameDialogViewModel and returns b0_2.a.
 */
package androidx.window.embedding;

import app.ui.dialogs.EditUsernameDialogViewModel;

import yb.b0_2;

public final class CloseCallbackLambda implements nc.a_2 {
    public final int selector;
    public final Object captured;

    public CloseCallbackLambda(Object obj, int i) {
        this.selector = i;
        captured = obj;
    }

	@Override
	public final Object invoke() {
		int i = this.selector;
		Object obj = captured;
		switch (i) {
			case 0:
				return SafeActivityEmbeddingComponentProvider.s((SafeActivityEmbeddingComponentProvider) obj);
			default:
				((EditUsernameDialogViewModel) obj).onConfirm(false);
				return b0_2.a;
		}
	}
}
