/*
 * Opens the profile photo picker dialog backed by a gallery handler. Each invoke builds a new
 * GalleryPickerHandler from the stored context, managed launcher, plain result launcher and
 * ProfileViewModel. It wraps that handler in a PhotoPickerDialog and asks PhotoPickerDialogHost to
 * show it. The four fields just carry these collaborators from construction to the moment of the
 * click, and invoke always returns Unit.
 */
package app.profile;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.ActivityResultLauncher;

import app.settings5.PhotoPickerDialog;
import app.settings5.PhotoPickerDialogHost;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ActivityLauncherAction implements Function0 {
    public final Context context;
    public final ManagedActivityResultLauncher managedLauncher;
    public final ActivityResultLauncher resultLauncher;
    public final ProfileViewModel viewModel;

    public ActivityLauncherAction(Context context, ManagedActivityResultLauncher managedActivityResultLauncher, ActivityResultLauncher activityResultLauncher, ProfileViewModel profileViewModel) {
        this.context = context;
        this.managedLauncher = managedActivityResultLauncher;
        this.resultLauncher = activityResultLauncher;
        this.viewModel = profileViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Context context = this.context;
        GalleryPickerHandler galleryPickerHandler = new GalleryPickerHandler(context, this.managedLauncher, this.resultLauncher, this.viewModel);
        PhotoPickerDialogHost.show(context, new PhotoPickerDialog(context, galleryPickerHandler));
        return Unit.INSTANCE;
    }
}
