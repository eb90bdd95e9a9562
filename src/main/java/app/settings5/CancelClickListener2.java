/*
 * Dialog button listener that cancels its dialog, whichever button index it receives.
 */
package app.settings5;

import android.content.DialogInterface;

public final class CancelClickListener2 implements android.content.DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
