package androidx.window.embedding;

import app.ui.dialogs.EditUsernameDialogViewModel;

import kotlin.Unit;

/**
 * Selector 0 expects a SafeActivityEmbeddingComponentProvider as captured; every other selector
 * expects an EditUsernameDialogViewModel instead.
 */
public final class CloseCallbackLambda implements kotlin.jvm.functions.Function0 {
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
				return Unit.INSTANCE;
		}
	}
}
