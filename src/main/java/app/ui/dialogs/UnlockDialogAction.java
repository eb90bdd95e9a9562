/*
 * Action that, when invoked, passes the unlock view model, dialog content, Context and a
 * MutableState, all captured at construction, to UnlockExtraDialogKt.verifyUnlockCode.
 */
package app.ui.dialogs;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class UnlockDialogAction implements Function0 {
    public final Context context;
    public final UnlockExtraDialogViewModel.UnlockExtraDialogContent item;
    public final MutableState stateHolder;
    public final UnlockExtraDialogViewModel state;

    public UnlockDialogAction(UnlockExtraDialogViewModel unlockExtraDialogViewModel, UnlockExtraDialogViewModel.UnlockExtraDialogContent unlockExtraDialogContent, Context context, MutableState mutableState) {
        this.state = unlockExtraDialogViewModel;
        this.item = unlockExtraDialogContent;
        this.context = context;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        MutableState mutableState = stateHolder;
        // The MutableState is passed as the same object the action holds, so any value
        // verifyUnlockCode sets on it reaches every reader of that state.
        UnlockExtraDialogKt.verifyUnlockCode(state, item, context, mutableState);
        return Unit.INSTANCE;
    }

}
