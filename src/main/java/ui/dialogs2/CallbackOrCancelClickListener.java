/*
 * Click handler for the positive fullscreen button of a SessionResponse: it runs the response's
 * onCancel callback when one is set, and otherwise cancels the response.
 */
package ui.dialogs2;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class CallbackOrCancelClickListener implements View.OnClickListener {
    public final SessionResponse this_addPositiveFullscreenButton;

    public CallbackOrCancelClickListener(SessionResponse sessionResponse) {
        this.this_addPositiveFullscreenButton = sessionResponse;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // onCancel is read at click time, so a callback set after this listener was made still
        // takes effect; when set, it replaces cancel() rather than adding to it.
        Function1<SessionResponse, Unit> onCancel = this.this_addPositiveFullscreenButton.onCancel;
        if (onCancel != null) {
            onCancel.invoke(this.this_addPositiveFullscreenButton);
        } else {
            this.this_addPositiveFullscreenButton.cancel();
        }
    }
}
