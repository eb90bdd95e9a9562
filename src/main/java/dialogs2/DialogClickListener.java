/*
 * One click handler shared by two kinds of target, chosen by kind: kind 0 acts on an UploadDialog
 * according to its state, any other kind runs the action of an ActionHolder.
 */
package dialogs2;

import android.view.KeyEvent;
import android.view.View;

import kotlin.NoWhenBranchMatchedException;

import app.ui.popups.ActionHolder;

import app.solvotix.ui2.PictureSourceAction;

public final class DialogClickListener implements View.OnClickListener {

    // 0: target is an UploadDialog; otherwise an ActionHolder.
    public final int kind;
    /**
     * Stored under the common KeyEvent.Callback type and cast in onClick, so kind must match the
     * real target class or the cast throws.
     */
    public final KeyEvent.Callback target;

    public DialogClickListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
       switch (kind) {
          case 0:
              UploadDialog dialog = (UploadDialog)target;
              // Only INVALID_TICKET and UPLOAD_FAILED are handled; any other state throws
              // NoWhenBranchMatchedException.
              switch (dialog.state) {
                 case INVALID_TICKET:
                     // The picture action is optional, but the dialog is dismissed either way.
                     PictureSourceAction action = dialog.pictureAction;
                     if (action != null) {
                         action.invoke();
                     }
                     dialog.dismiss();
                     break;
                 case UPLOAD_FAILED:
                     dialog.dismiss();
                     break;
                 default:
                     throw new NoWhenBranchMatchedException();
              }
             break;
          default:
             ActionHolder holder = (ActionHolder)target;
             holder.action.invoke();
       }
    }

}
