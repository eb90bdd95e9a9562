/*
 * Dialog click handler that cancels the dialog whose button was pressed.
 */
package app.settings5;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
