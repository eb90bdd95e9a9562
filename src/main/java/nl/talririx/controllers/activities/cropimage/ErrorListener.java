package nl.talririx.controllers.activities.cropimage;

import com.isseiaoki.simplecropview.callback.Callback;

import android.app.Activity;

/**
 * Any crop error ends the activity with RESULT_CANCELED, the same outcome as a missing image in onCreate.
 */
public final class ErrorListener implements Callback {
    public final CropImageActivity activity;

    public ErrorListener(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(Throwable e) {
        Activity c = this.activity;
        c.setResult(Activity.RESULT_CANCELED);
        c.finish();
    }
}
