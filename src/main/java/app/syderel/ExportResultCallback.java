/*
 * Handles one export outcome posted to the view model as a Triple of file Uri, MIME type and
 * success flag. It stops the action button's loading animation, then either opens the file in a
 * chooser or deletes the document and shows an export-failed dialog. Finally it clears the stored
 * result.
 */
package app.syderel;

import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.fragment.app.FragmentActivity;

import app.databinding.SettingsScreenBinding;

import dialogs.DialogPosition;
import dialogs.ActionDialog;

import rge.tech.usuarios.R;

import talvera.RequestFailedDialog;
import talvera.RequestFailureType;

import kotlin.Unit;
import kotlin.Triple;

public final class ExportResultCallback implements kotlin.jvm.functions.Function1 {
    public final ExportTripsFragment fragment;

    public ExportResultCallback(ExportTripsFragment exportTripsFragment) {
        this.fragment = exportTripsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Triple triple = (Triple) obj;
            // A null Triple, including the null this callback writes back at the end, is ignored,
            // so clearing the result does not start a second round.
            if (triple != null) {
                Object first = triple.getFirst();
                ExportTripsFragment exportTripsFragment = this.fragment;
                SettingsScreenBinding settingsScreenBinding = (SettingsScreenBinding) exportTripsFragment.getBinding();
                if (settingsScreenBinding != null) {
                    // The binding may be null when the view is gone. The loading animation is then
                    // left alone, but the outcome is still handled.
                    settingsScreenBinding.actionButton.stopLoadingAnimation();
                }
                Boolean bool = (Boolean) triple.getThird();
                Uri uri = (Uri) first;
                // On success the chooser gets a VIEW intent for the Uri and MIME type, with read
                // permission on the Uri granted to the app that opens it.
                if (bool.booleanValue()) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uri, (String) triple.getSecond());
                    exportTripsFragment.startActivity(Intent.createChooser(intent, exportTripsFragment.getString(R.string.open_file)));
                } else {
                    // On failure the partly written document is removed through the application's
                    // ContentResolver. The dialog is shown only while the fragment still has an
                    // activity.
                    DocumentsContract.deleteDocument(exportTripsFragment.requireContext().getApplicationContext().getContentResolver(), uri);
                    FragmentActivity activity = exportTripsFragment.getActivity();
                    if (activity != null) {
                        new ActionDialog(activity, new RequestFailedDialog(activity, RequestFailureType.EXPORT_FAILED, null, null), DialogPosition.CENTER).show();
                    }
                }
                // Resetting to null keeps LiveData from handing this outcome to the observer
                // again, for example when it attaches anew.
                exportTripsFragment.getExportViewModel().exportResult.setValue(null);
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Checked exceptions (e.g. from deleteDocument) are passed on unchanged
            throw sneakyThrow(throwable);
        }
    }

    /**
     * At the call site T is inferred as RuntimeException, so the compiler asks for no throws
     * clause. The cast is unchecked, and the original throwable is thrown as it is.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
